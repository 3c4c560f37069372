/*
 * Runs one search per usable source concurrently, passes every hit to the collector, and reports
 * how many sources were searched.
 */
package app.galverex

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

/**
 * 对所有已启用且 searchUrl 非空的书源并发执行搜索（同时最多 4 路）。
 *
 * 书源按 addedAt 升序取出，过滤掉 searchUrl 为空的源后，每个源各起一个协程，
 * 全部结束后返回。
 *
 * @return 实际参与搜索的书源数量。
 */
class ValidSourceCounter(
    private val repository: SourceRepository,
    private val keyword: String,
    private val collector: (LocalSearchResult) -> Unit,
) {
    suspend operator fun invoke(): Int = coroutineScope {
        val allEnabled = repository.dao.getAllEnabled()
        // 只有 searchUrl 非空的源才参与搜索。
        val validSources = allEnabled.filter { !it.searchUrl.isNullOrBlank() }
        // The same four-permit semaphore goes to every emit call, while all jobs are started at
        // once by the map below.
        val limiter = Semaphore(4)
        val jobs = validSources.map { source ->
            async {
                ParsedSourceEmitter(
                    repository,
                    source,
                    keyword,
                ).emit(collector, limiter)
            }
        }
        // Inside coroutineScope, a failure in one job cancels the rest and is rethrown here. The
        // returned count still includes sources that found nothing.
        jobs.awaitAll()
        validSources.size
    }
}
