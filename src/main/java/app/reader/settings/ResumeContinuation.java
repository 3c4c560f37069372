/*
 * Carries a suspended PreferencesSettingsMapper.d call. On resumption, n saves the result, marks
 * label and calls d again with null and this continuation.
 */
package app.reader.settings;

public final class ResumeContinuation extends k2.c_2 {
    public int label;
    public Object result;
    public final PreferencesSettingsMapper this$0;

    public ResumeContinuation(PreferencesSettingsMapper settingsMapper, i2.d_2 continuation) {
        super(continuation);
        this.this$0 = settingsMapper;
    }

    @Override
    public final Object n(Object obj) {
        // Re-enters the suspended call with the resumed result.
        this.result = obj;
        // OR-ing in the sign bit leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.d(null, this);
    }
}
