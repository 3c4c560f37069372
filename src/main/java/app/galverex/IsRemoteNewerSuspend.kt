/*
 * True when remote time leads local syncedAt by over sixHoursMillis; a missing book counts as 0.
 */
package app.galverex

suspend fun BookRepository.isRemoteNewer(
    bookId: String,
    remoteUpdatedAt: Long,
) = suspendRoom {
    val local = bookMetaDao.loadBook(bookId)
    val localUpdatedAt = local?.syncedAt ?: 0L
    remoteUpdatedAt - localUpdatedAt > BookRepository.sixHoursMillis
}
