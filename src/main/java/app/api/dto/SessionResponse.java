/*
 * Immutable session status holding authenticated, username and admin, plus an authRequired flag
 * and getValid(), both derived from authenticated.
 */
package app.api.dto;

import app.util.HashUtils;

public final class SessionResponse {
    public static final SessionResponseCompanion Companion = new SessionResponseCompanion();
    /** Read by ConnectivityCheck: no session is open. */
    public final boolean authRequired;
    public final boolean authenticated;
    public final String username;
    public final boolean admin;

    /**
     * Mask bits follow field order, not parameter order: bit 1 keeps authenticated, bit 2 username
     * and bit 4 admin. Mask 2 keeps the username but leaves authenticated and admin false.
     */
    public SessionResponse(int mask, String username, boolean authenticated, boolean admin) {
        if ((mask & 1) == 0) {
            authenticated = false;
        }
        this.authenticated = authenticated;
        if ((mask & 2) == 0) {
            username = "";
        }
        this.username = username;
        if ((mask & 4) == 0) {
            admin = false;
        }
        this.admin = admin;
        // Set after authenticated is settled, so a clear bit 1 gives authRequired true; equals,
        // hashCode and toString leave it out.
        this.authRequired = !this.authenticated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionResponse)) {
            return false;
        }
        SessionResponse sessionResponse = (SessionResponse) obj;
        if (this.authenticated != sessionResponse.authenticated) {
            return false;
        }
        if (!s2.k_2.a(this.username, sessionResponse.username)) {
            return false;
        }
        if (this.admin != sessionResponse.admin) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with the authenticated hash times 31, folds in username, then adds admin's hash
        // last.
        return Boolean.hashCode(this.admin) + HashUtils.combineString(Boolean.hashCode(this.authenticated) * 31, 31, this.username);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionResponse(authenticated=");
        sb.append(this.authenticated);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", admin=");
        sb.append(this.admin);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns authenticated as is, so it is always the opposite of authRequired.
     */
    public final boolean getValid() { return authenticated; }
}
