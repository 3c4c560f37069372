/*
 * On a MediaPlayer error, stops server playback in the controller's state and records an error
 * message.
 */
package tts;

import G2.b0_2;

import android.media.MediaPlayer;

public final class TtsErrorListener implements MediaPlayer.OnErrorListener {
    public final TtsController owner;

    public TtsErrorListener(TtsController ttsController) {
        owner = ttsController;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        b0_2 state = owner.stateFlow;
        Object obj;
        Object copy;
        // Repeats until state.k accepts the old and new values. Mask 130813 replaces only playing,
        // with false, and error, with a fixed Chinese failure text.
        do {
            obj = state.getValue();
            copy = TtsState.copy(
                (TtsState) obj,
                false,
                false,
                false,
                null,
                null,
                0,
                0,
                null,
                "服务端语音播放失败",
                0.0F,
                null,
                null,
                0,
                0,
                false,
                null,
                false,
                130813
            );
        } while (!state.k(obj, copy));
        // Returning true marks the error as handled, so the completion listener is not called and
        // playback does not advance.
        return true;
    }
}
