package control

import kotlinx.coroutines.CoroutineScope
import settings.ChapterTask

/** 设置页的控制器：页面上的任务在 [scope] 里跑；书源同步这个后台任务记在 [task] 里，任务栏显示它。 */
class ReaderController(val scope: CoroutineScope, val task: ChapterTask)
