/*
 * Server reply that lists chapter references together with a count. It is decoded by a bit-mask
 * constructor that sets count to 0 and chapters to an empty list when they are absent. The static
 * serializers table supplies the element serializer for the list, and the static serializer()
 * forwards to the companion so callers can get the decoder from the class itself.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ChapterRefDto$$serializer;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ChaptersResponse {

   public static final ChaptersResponseCompanion Companion = new ChaptersResponseCompanion();
   /**
    * One slot per property in declaration order. count needs none, and chapters gets a list
    * serializer over ChapterRefDto elements.
    */
   public static final KSerializer[] serializers;
   public final int count;
   public final List<ChapterRefDto> chapters;

   static {
      serializers = new KSerializer[]{null, new ArrayListSerializer(ChapterRefDto$$serializer.INSTANCE)};
   }

   // 反序列化构造器：seen 的各位表示对应字段是否出现，缺失时取默认值
   public ChaptersResponse(int seen, int count, List<ChapterRefDto> chapters) {
      if (0 != (seen & 1)) {
    this.count = count;
    } else {
         this.count = 0;
      }

      // When bit 2 is clear, chapters becomes Kotlin's shared empty list rather than null, so
      // readers can iterate it without a null check.
      if ((seen & 2) == 0) {
    this.chapters = EmptyList.INSTANCE;
    } else {
         this.chapters = chapters;
      }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
      return true;
      } else if (!(other instanceof ChaptersResponse)) {
      return false;
      } else {
         ChaptersResponse that = (ChaptersResponse)other;
         if (this.count != that.count) {
         return false;
      } else if (!Intrinsics.areEqual(this.chapters, that.chapters)) {
         return false;
      } else {
         return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier combination. With count 2 the result is 62 plus the list's
      // hashCode.
      int result = Integer.hashCode(this.count);
      return result * 31 + this.chapters.hashCode();
   }

   @Override
   public final String toString() {
      int count = this.count;
      List chapters = this.chapters;
      return "ChaptersResponse(count=" + count + ", chapters=" + chapters + ")";
   }

    public static kotlinx.serialization.KSerializer serializer() { return Companion.serializer(); }
}
