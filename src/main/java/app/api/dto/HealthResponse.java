/*
 * Health-check reply decoded by a bit-mask constructor, with equals, hashCode and toString over
 * all six fields. Two extra getters expose auth and allowRegistration under the names
 * getAuthEnabled and getRegistrationEnabled. The registration string and the allowRegistration
 * flag are stored separately, and the code never derives one from the other.
 */
package app.api.dto;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 健康检查的响应体。
 *
 * 字段缺省值：ok、auth、allowRegistration、superOnly 为 false；loginMode 为 "none"；registration 为 "off"。
 */
public final class HealthResponse {

   public static final HealthResponseCompanion Companion = new HealthResponseCompanion();
   public final boolean ok;
    public final boolean auth;
   public final String loginMode;
   public final String registration;
    public final boolean allowRegistration;
   public final boolean superOnly;

   // 反序列化构造器：seen 的各位表示对应字段是否出现，缺失时取默认值
   public HealthResponse(int seen, boolean ok, boolean auth, String loginMode, String registration, boolean allowRegistration, boolean superOnly) {
      // Bit order is 1 ok, 2 auth, 4 loginMode, 8 registration, 16 allowRegistration and 32
      // superOnly. For seen = 3 only ok and auth are read; the two strings take their fallback
      // values and the two trailing flags are false.
      if ((seen & 1) == 0) {
        this.ok = false;
      } else {
         this.ok = ok;
      }

      if ((seen & 2) == 0) {
        this.auth = false;
      } else {
         this.auth = auth;
      }

      if ((seen & 4) == 0) {
        this.loginMode = "none";
      } else {
         this.loginMode = loginMode;
      }

     if ((seen & 8) == 0) {
        this.registration = "off";
      } else {
         this.registration = registration;
      }

     if ((seen & 16) == 0) {
        this.allowRegistration = false;
      } else {
         this.allowRegistration = allowRegistration;
      }

     if ((seen & 32) == 0) {
         this.superOnly = false;
            } else {
         this.superOnly = superOnly;
    }
   }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
      return true;
      } else if (!(other instanceof HealthResponse)) {
      return false;
   } else if (this.ok != ((HealthResponse) other) .ok) {
        return false;
   } else if (this.auth != ((HealthResponse) other) .auth) {
         return false;
      } else if (!Intrinsics.areEqual(this.loginMode, ((HealthResponse) other) .loginMode)) {
         return false;
      } else if (!Intrinsics.areEqual(this.registration, ((HealthResponse) other) .registration)) {
         return false;
      } else if (this.allowRegistration != ((HealthResponse) other) .allowRegistration) {
        return false;
      } else if (this.superOnly != ((HealthResponse) other) .superOnly) {
         return false;
      } else {
       return true;
         }
      }

     @Override
     public final int hashCode() {
     // ok seeds the hash. auth, both strings and allowRegistration are folded in through
     // HashUtils, and the hash of superOnly is added last.
     int result = Boolean.hashCode(this.ok);
      result = HashUtils.mixBoolean(result * 31, 31, this.auth);
      result = HashUtils.mixString(result, 31, this.loginMode);
     result = HashUtils.mixString(result, 31, this.registration);
     result = HashUtils.mixBoolean(result, 31, this.allowRegistration);
     return result + Boolean.hashCode(this.superOnly);
   }

     @Override
     public final String toString() {
        boolean ok = this.ok;
       boolean auth = this.auth;
      String loginMode = this.loginMode;
         String registration = this.registration;
      boolean allowRegistration = this.allowRegistration;
      boolean superOnly = this.superOnly;
      return "HealthResponse(ok=" + ok + ", auth=" + auth + ", loginMode=" + loginMode + ", registration=" + registration + ", allowRegistration=" + allowRegistration + ", superOnly=" + superOnly + ")";
   }

    /**
     * Returns the raw auth field and consults no other field.
     */
    public final boolean getAuthEnabled() { return auth; }

    /**
     * Reads only allowRegistration and ignores the registration string.
     */
    public final boolean getRegistrationEnabled() { return allowRegistration; }
}
