package settings

import app.reader.settings.SessionCookieFactory
import app.reader.settings.SettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cookie

/**
 * Keeps the session cookie the server set in the store, where [SessionCookieFactory] reads it on a
 * later start; the cookie jar starts it on the factory's scope.
 */
class SessionCookieSaver(
    private val factory: SessionCookieFactory,
    private val cookie: Cookie,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SettingsRepository(factory.context).saveSessionCookie(cookie)
    }
}
