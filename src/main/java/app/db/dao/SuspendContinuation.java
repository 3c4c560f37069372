/*
 * n stores the resumed value in result, sets the highest bit of label, and calls
 * ReaderScreens.sendAndPersist again with null arguments and this object.
 */
package app.db.dao;

import app.ui.ReaderScreens;

import java.util.List;

public final class SuspendContinuation extends k2.c_2 {
    public BookDao dao;
    public List items;
    public Object result;
    public int label;

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ReaderScreens.sendAndPersist(null, null, null, this);
    }

    public SuspendContinuation(i2.d_2 completion) {
        super(completion);
    }
}
