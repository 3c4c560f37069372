/*
 * State holder for suspended LibraryViewModel.fetchBook calls: n records the resumed result, sets
 * the sign bit of continuationState, and re-enters fetchBook with this object as its continuation.
 */
package app.bookimport;

import app.api.dto.BookDto;

public final class ResumeContinuation extends k2.c_2 {
   public BookDto bookInfo;
   public Object result;
   public int continuationState;
   public final LibraryViewModel owner;

   public ResumeContinuation(LibraryViewModel owner, k2.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.continuationState |= Integer.MIN_VALUE;
      return LibraryViewModel.fetchBook(this.owner, null, null, this);
   }
}
