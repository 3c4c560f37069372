/*
 * Decoded login reply: a success flag, a username, an admin flag and a needsAdmin flag, plus
 * needsSetup, which copies needsAdmin. The only constructor is the bitmask one, so instances come
 * from decoding.
 */
package app.api.dto;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse {
    public static final LoginResponseCompanion Companion = new LoginResponseCompanion();
    /** The name RegisterJob reads needsAdmin under. */
    public final boolean needsSetup;
    public final boolean admin;
    public final boolean needsAdmin;
    public final boolean ok;
    public final String username;

    // Deserialization constructor; absent fields fall back to false or "".
    public LoginResponse(int seen, boolean ok, String username, boolean admin, boolean needsAdmin) {
        // Bits: 1 ok, 2 username, 4 admin, 8 needsAdmin. A missing flag reads as false and a
        // missing username as "".
        if ((seen & 1) == 0) {
            this.ok = false;
        } else {
            this.ok = ok;
        }
        if ((seen & 2) == 0) {
            this.username = "";
        } else {
            this.username = username;
        }
        if ((seen & 4) == 0) {
            this.admin = false;
        } else {
            this.admin = admin;
        }
        if ((seen & 8) == 0) {
            this.needsAdmin = false;
        } else {
            this.needsAdmin = needsAdmin;
        }
      // Runs after needsAdmin is settled, so the copy sees the final value, including the false
      // default.
      this.needsSetup = this.needsAdmin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResponse)) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) obj;
        // needsSetup is left out of equality and hashing; it is only ever assigned from
        // needsAdmin, so leaving it out loses nothing.
        return this.ok == loginResponse.ok && Intrinsics.areEqual(this.username, loginResponse.username) && this.admin == loginResponse.admin && this.needsAdmin == loginResponse.needsAdmin;
    }

    @Override
    public final int hashCode() {
        // Folds ok, username and admin through HashUtils, then adds needsAdmin's Boolean hash,
        // 1231 or 1237.
        return Boolean.hashCode(this.needsAdmin) + HashUtils.mixBoolean(HashUtils.mixString(Boolean.hashCode(this.ok) * 31, 31, this.username), 31, this.admin);
    }

    @Override
    public final String toString() {
        return "LoginResponse(ok=" + this.ok + ", username=" + this.username + ", admin=" + this.admin + ", needsAdmin=" + this.needsAdmin + ")";
    }
}
