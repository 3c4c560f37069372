package app.reader.ui

/** Kotlin callers change the progress by name (Java uses the static copy with its mask). */
fun WholeBookCacheProgress.copy(done: Int = this.done, finished: Boolean = this.finished) =
    WholeBookCacheProgress(done, total, finished)
