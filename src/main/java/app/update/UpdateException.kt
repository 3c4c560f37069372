package app.update

/** 更新失败，message 直接给用户看。 */
class UpdateException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
