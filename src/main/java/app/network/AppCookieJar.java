package app.network;

import D2.G;

import app.reader.settings.SessionCookieFactory;
import settings.SessionCookieSaver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The book server's cookie jar (kind 4 of the R8-merged LoginSetupJob): it keeps only the
 * {@code reader_session} cookie, restores it through {@link SessionCookieFactory} on first use and
 * persists a new one through {@link SessionCookieSaver}.
 */
public final class AppCookieJar implements CookieJar {
    public final SessionCookieFactory sessionCookieFactory;
    public List heldCookies;

    public AppCookieJar(SessionCookieFactory sessionCookieFactory) {
        this.sessionCookieFactory = sessionCookieFactory;
    }

    @Override
    public List loadForRequest(HttpUrl url) {
        s2.k_2.f(url, "url");
        List list = this.heldCookies;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (((Cookie) obj).matches(url)) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : sessionCookieFactory.buildSessionCookies()) {
            if (((Cookie) obj2).matches(url)) {
                arrayList2.add(obj2);
            }
        }
        this.heldCookies = sessionCookieFactory.buildSessionCookies();
        return arrayList2;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List list) {
        s2.k_2.f(url, "url");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((Cookie) obj).name().equals("reader_session")) {
                arrayList.add(obj);
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        this.heldCookies = arrayList;
        Iterator it = arrayList.iterator();
        Object found;
        // Every entry in arrayList already matches the name, so this takes its first element.
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (((Cookie) next).name().equals("reader_session")) {
                found = next;
                break;
            }
        }
        Cookie sessionCookie = (Cookie) found;
        if (sessionCookie != null) {
            // The value and the loaded flag are set here, before the save coroutine is started.
            sessionCookieFactory.cachedSession = sessionCookie.value();
            sessionCookieFactory.sessionLoaded = true;
            G.r(sessionCookieFactory.scope, null, null, new SessionCookieSaver(sessionCookieFactory, sessionCookie, null), 3);
        }
    }

    /** The cookies held (restored first as for a request); the account check looks for the session. */
    public List<Cookie> cookies() {
        if (this.heldCookies == null) {
            this.heldCookies = this.sessionCookieFactory.buildSessionCookies();
        }
        return (List<Cookie>) this.heldCookies;
    }

    /** Forgets the session held (the container clears the store). */
    public void clear() {
        this.heldCookies = new ArrayList();
    }
}
