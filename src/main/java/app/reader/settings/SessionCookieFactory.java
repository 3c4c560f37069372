/*
 * Turns a stored session value into an OkHttp cookie list for the configured server.
 * buildSessionCookies loads the value on first use, caches it in the two volatile fields, and then
 * pairs it with the host from settingsSource.b() to build one reader_session cookie for path /.
 * When A2.o_2.i0 holds for the value or the host, or when building throws, the result stays
 * f2.u_2.e.
 */
package app.reader.settings;

import android.content.Context;

import config.ServerConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.internal.HostnamesKt;

public final class SessionCookieFactory {
    public final Context context;
    public volatile String cachedSession;
    public volatile boolean sessionLoaded;
    public final CoroutineScope scope;
    public final ServerConfig settingsSource;

    public SessionCookieFactory(Context context, ServerConfig settingsSource) {
        this.context = context;
        this.settingsSource = settingsSource;
        // Because of the SupervisorJob, one failing child does not cancel the others in this
        // scope, and the scope's coroutines run on the IO dispatcher.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }

    /**
     * The flag check and the two writes are not one atomic step, so concurrent first calls can
     * each see the flag unset and each run the load.
     */
    public final List buildSessionCookies() {
        // Both fields are volatile and cachedSession is written before sessionLoaded, so a
        // thread that sees the flag set also sees the value. A null load result is cached too and
        // is never reloaded.
        String value = this.cachedSession;
        // The stored value is loaded once and cached afterwards.
        if (!this.sessionLoaded) {
            value = (String) D2.G.v(Dispatchers.getIO(), new LoadSessionValue(this.context, null));
            this.cachedSession = value;
            this.sessionLoaded = true;
        }
        List cookies = f2.u_2.e;
        if (value != null && !A2.o_2.i0(value)) {
            CharSequence host = (CharSequence) this.settingsSource.b();
            if (A2.o_2.i0(host)) {
                return cookies;
            }
            String hostName = (String) host;
            try {
                // HttpUrl.get throws IllegalArgumentException when the host does not form a valid
                // URL, and the catch below absorbs it.
                String url = "https://" + hostName + "/";
                HttpUrl httpUrl = HttpUrl.get(url);
                // Each check throws when A2.o_2.B0 changes its input, so a value that fails the
                // second check yields no cookie.
                if (!s2.k_2.a(A2.o_2.B0("reader_session").toString(), "reader_session")) {
                    throw new IllegalArgumentException("name is not trimmed");
                }
                if (!s2.k_2.a(A2.o_2.B0(value).toString(), value)) {
                    throw new IllegalArgumentException("value is not trimmed");
                }
                String domain = httpUrl.host();
                String canonicalDomain = HostnamesKt.toCanonicalHost(domain);
                // A null here means toCanonicalHost could not canonicalize the host, and the
                // exception that follows ends in the catch.
                if (canonicalDomain == null) {
                    throw new IllegalArgumentException("unexpected domain: ".concat(domain));
                }
                cookies = CollectionsKt.listOf(new Cookie.Builder().name("reader_session").value(value).domain(canonicalDomain).path("/").build());
            } catch (Exception e) {
                // An unusable host or value yields no cookie.
            }
        }
        return cookies;
    }
}
