/*
 * When a MediaPlayer clip finishes, this moves the TTS controller to the next utterance and plays
 * it, unless the state is inactive or the controller is paused. The playing flag is not checked
 * here.
 */
package tts;

import android.media.MediaPlayer;

public final class TtsCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TtsController owner;

    public TtsCompletionListener(TtsController ttsController) {
        owner = ttsController;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        TtsController c = owner;
        if (((TtsState) c.stateFlow.getValue()).active) {
            if (!c.paused) {
                c.currentIndex++;
                c.playCurrent();
            }
        }
    }
}
