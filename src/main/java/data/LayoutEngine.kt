package data

/**
 * The text layout of this device (StaticLayout). A view model handed one lays chapters out into
 * pages on the real viewport; without one a chapter is a single page.
 */
class LayoutEngine
