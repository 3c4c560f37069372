/*
 * Loads the view model's book catalog through bookRepository.loadRemoteCatalog, passing startIndex
 * and clothNumber through unchanged.
 */
package app.reader.ui

class RemoteCatalogFetcher(
    private val viewModel: ReaderViewModel,
    private val startIndex: Int,
    private val clothNumber: String
) {
    suspend fun fetch() = viewModel.database.bookRepository.loadRemoteCatalog(
        viewModel.bookId,
        startIndex,
        clothNumber
    )
}
