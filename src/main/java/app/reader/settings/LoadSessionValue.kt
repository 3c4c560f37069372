package app.reader.settings

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored session cookie's value (null when none is stored) for [SessionCookieFactory],
 * which runs it once, blocking, and caches the result.
 */
class LoadSessionValue(private val context: Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = SettingsRepository(context).sessionValue()
}
