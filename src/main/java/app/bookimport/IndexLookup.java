/*
 * Index callback whose every kind does the same thing: it calls items.get at the given index,
 * drops the element and returns null. Its only observable effect is the exception List.get
 * specifies for an index outside 0 to size - 1.
 */
package app.bookimport;

import java.util.List;

public final class IndexLookup extends s2.l_2 implements r2.c_2 {
   public final int kind;
   public final List items;

   public IndexLookup(int kind, List items) {
      super(1);
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object k(Object index) {
      switch (this.kind) {
         case 0:
            this.items.get(((Number) index).intValue());
            break;
         case 1:
            this.items.get(((Number) index).intValue());
            break;
         case 2:
            this.items.get(((Number) index).intValue());
            break;
         case 3:
            this.items.get(((Number) index).intValue());
            break;
         case 4:
            this.items.get(((Number) index).intValue());
            break;
         case 5:
            this.items.get(((Number) index).intValue());
            break;
         case 6:
            this.items.get(((Number) index).intValue());
            break;
         case 7:
            this.items.get(((Number) index).intValue());
            break;
         default:
            this.items.get(((Number) index).intValue());
      }

      return null;
   }
}
