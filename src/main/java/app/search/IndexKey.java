/*
 * Lookup key wrapping a position number; two keys are equal exactly when the ints match, and the
 * hash is the int itself.
 */
package app.search;

// 按序号定位的键
public final class IndexKey implements LookupKey {
   public final int value;

   public IndexKey(int value) {
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IndexKey)) {
         return false;
      } else {
         IndexKey that = (IndexKey)other;
         return this.value == that.value;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.value);
   }

   public String toString() {
      return "Index(value=" + this.value + ")";
   }
}
