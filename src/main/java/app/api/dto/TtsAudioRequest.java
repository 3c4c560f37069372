/*
 * Speech-synthesis request that holds text, a voice id and a playback rate. Requests built locally
 * use the two-argument constructor, which null-checks text and voiceId and fixes the rate at 1.0.
 * Decoded requests go through the bit-mask constructor, which needs text and turns a missing voice
 * into an empty string.
 */
package app.api.dto;

import com.valsanor.reader.data.api.TtsAudioRequest$$serializer;

import app.util.HashUtils;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * 语音合成的请求体：text、voiceId 与语速 rate（默认 1.0）。
 */
public final class TtsAudioRequest {

   public static final TtsAudioRequestCompanion Companion = new TtsAudioRequestCompanion();
    public final String text;
   public final String voiceId;
  public final float rate;

   public TtsAudioRequest(String text, String voiceId) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(voiceId, "voiceId");
      this.text = text;
         this.voiceId = voiceId;
         this.rate = 1.0F;
   }

   // 反序列化构造器：text 必填，其余缺失时取默认值
   public TtsAudioRequest(int seen, String text, String voiceId, float rate) {
      // Bit 1 (text) is required, and a missing text ends decoding with a missing-field error.
      if (1 != (seen & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 1, TtsAudioRequest$$serializer.INSTANCE.getDescriptor());
      throw new KotlinNothingValueException();
      } else {
         this.text = text;
         // Optional bits are 2 voiceId, which falls back to "", and 4 rate, which falls back to
         // 1.0F. seen = 1 yields an empty voice at rate 1.0.
         if ((seen & 2) == 0) {
      this.voiceId = "";
      } else {
         this.voiceId = voiceId;
      }

      if ((seen & 4) != 0) {
         this.rate = rate;
   } else {
         this.rate = 1.0F;
   }}
   }

  @Override
  public final boolean equals(Object other) {
       if (this == other) {
      return true;
      } else if (!(other instanceof TtsAudioRequest)) {
         return false;
      } else {
         TtsAudioRequest that = (TtsAudioRequest)other;
         if (!Intrinsics.areEqual(this.text, that.text)) {
      return false;
      } else if (!Intrinsics.areEqual(this.voiceId, that.voiceId)) {
         return false;
      } else if (Float.compare(this.rate, that.rate) != 0) {
         return false;
      } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The text hash seeds the result. voiceId is mixed in through HashUtils.mixString, and the
      // Float.hashCode of the rate is added last.
      int result = HashUtils.mixString(this.text.hashCode() * 31, 31, this.voiceId);
      return result + Float.hashCode(this.rate);
   }

   @Override
   public final String toString() {
      String text = this.text;
      String voiceId = this.voiceId;
      float rate = this.rate;
    return "TtsAudioRequest(text=" + text + ", voiceId=" + voiceId + ", rate=" + rate + ")";
   }
}
