/*
 * Delegates to bookRepository.syncBookMeta for the view model's book and the given pageIndex.
 */
package app.reader.ui

class RecommendationFetcher(
    private val viewModel: ReaderViewModel,
    private val pageIndex: Int
) {
    suspend fun fetch() =
        viewModel.database.bookRepository.syncBookMeta(viewModel.bookId, pageIndex)
}
