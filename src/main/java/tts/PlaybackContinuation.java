/*
 * Continuation state for TtsController.synthesizeServerAudio. On resume it stores the result and
 * calls that method again, with itself as the continuation.
 */
package tts;

import java.io.File;

public final class PlaybackContinuation extends k2.c_2 {
    public File file;
    public final TtsController owner;
    public int label;
    public Object result;

    public PlaybackContinuation(TtsController ttsController, k2.c_2 continuation) {
        super(continuation);
        this.owner = ttsController;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit of label is set before the method is entered again, and the other bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        return TtsController.synthesizeServerAudio(owner, 0, null, null, this);
    }
}
