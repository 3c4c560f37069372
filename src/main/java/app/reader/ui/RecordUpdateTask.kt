package app.reader.ui

class RecordUpdateTask(
    private val controller: ReaderViewModel,
    private val recordId: Long,
) {
    suspend fun run() {
        // Any failure propagates to the caller; nothing is caught here.
        controller.container.recordRepository.updateRecord(recordId)
    }
}
