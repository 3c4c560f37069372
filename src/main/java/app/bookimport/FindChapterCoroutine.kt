package app.bookimport

/**
 * 在本地命中里按来源和书的地址找到对应条目，再到该来源里搜索它；找不到返回 null。
 */
suspend fun findChapter(viewModel: SearchViewModel, bookId: String, sourceName: String) = (viewModel.state.value.localHits as List<app.galverex.LocalSearchResult>).find { it.sourceId == bookId && it.hit!!.bookUrl == sourceName }
                            ?.hit
                            ?.let { hit -> viewModel.container.sourceRepository.searchInSource(bookId, hit) }
