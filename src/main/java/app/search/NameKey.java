/*
 * Lookup key wrapping a name, equal when the names are equal.
 */
package app.search;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

// 按名称定位的键
public final class NameKey implements LookupKey {
   public final String name;

   /**
    * The constructor accepts null, but hashCode dereferences name, so a key used in a hash-based
    * map needs a non-null name.
    */
   public NameKey(String name) {
      this.name = name;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NameKey)) {
         return false;
      } else {
         NameKey that = (NameKey)other;
         return Intrinsics.areEqual(this.name, that.name);
      }
   }

   public int hashCode() {
      return this.name.hashCode();
   }

   public String toString() {
      return HashUtils.appendLast(new StringBuilder("Key(name="), this.name, ")");
   }
}
