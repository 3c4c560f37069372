package app.reader.settings;

import D2.v0_2;

import android.content.Context;

import config.ServerConfig;

import java.util.List;

public final class SessionCookieFactory {
    public final Context context;
    public volatile String cachedServerUrl;
    public volatile boolean serverUrlLoaded;
    public final I2.c_2 scope;
    public final ServerConfig settingsSource;

    public SessionCookieFactory(Context context, ServerConfig settingsSource) {
        this.context = context;
        this.settingsSource = settingsSource;
        v0_2 job = D2.G.b();
        this.scope = D2.G.a(u2.a_2.V(job, K2.d_2.g));
    }

    public final List buildSessionCookies() {
        // Both fields are volatile and cachedServerUrl is written before serverUrlLoaded, so a
        // thread that sees the flag set also sees the value. A null load result is cached too and
        // is never reloaded.
        String value = this.cachedServerUrl;
        // The stored value is loaded once and cached afterwards.
        if (!this.serverUrlLoaded) {
            value = (String) D2.G.v(K2.d_2.g, new LoadServerUrl(this, null));
            this.cachedServerUrl = value;
            this.serverUrlLoaded = true;
        }
        // Every path that builds no cookie returns this default. cookies is replaced only at the
        // final step, so a thrown check leaves it unchanged.
        List cookies = f2.u_2.e;
        if (value != null && !A2.o_2.i0(value)) {
            CharSequence host = (CharSequence) this.settingsSource.b();
            if (A2.o_2.i0(host)) {
                return cookies;
            }
            String hostName = (String) host;
            try {
                String url = "https://" + hostName + "/";
                U2.n_2 urlBuilder = new U2.n_2();
                urlBuilder.c(null, url);
                U2.o_2 httpUrl = urlBuilder.a();
                if (!s2.k_2.a(A2.o_2.B0("reader_session").toString(), "reader_session")) {
                    throw new IllegalArgumentException("name is not trimmed");
                }
                if (!s2.k_2.a(A2.o_2.B0(value).toString(), value)) {
                    throw new IllegalArgumentException("value is not trimmed");
                }
                String domain = httpUrl.d;
                String canonicalDomain = u2.a_2.g0(domain);
                if (canonicalDomain == null) {
                    throw new IllegalArgumentException("unexpected domain: ".concat(domain));
                }
                cookies = c3.l_2.x(new U2.i_2("reader_session", value, 253402300799999L, canonicalDomain, "/", false, false, false, false));
            } catch (Exception e) {
                // An unusable host or value yields no cookie.
            }
        }
        return cookies;
    }
}
