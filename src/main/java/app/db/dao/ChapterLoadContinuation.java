/*
 * Suspension state for ChapterLoader.loadChapters: n stores the resumed result, sets the sign bit
 * of label to mark a resumption, and re-enters loadChapters with this continuation.
 */
package app.db.dao;

import java.util.List;

import i2.d_2;
import k2.c_2;
import loader.ChapterLoader;

public final class ChapterLoadContinuation extends c_2 {
  public Object result;
  public int label;
  public List items;
  public ChapterSlots state;

  public ChapterLoadContinuation(d_2 object) {
    super(object);
  }

  @Override
  public final Object n(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return ChapterLoader.loadChapters(null, null, null, this);
  }
}
