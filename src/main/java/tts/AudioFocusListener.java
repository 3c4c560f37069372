/*
 * Pauses TTS playback when audio focus is lost.
 */
package tts;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final TtsController owner;

    public AudioFocusListener(TtsController ttsController) {
        owner = ttsController;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        // -1 and -2 are permanent and transient focus loss. -3 (may duck) and focus gains are
        // ignored, so playback is not resumed automatically.
        if (i == -2 || i == -1) {
            owner.pause();
        }
    }
}
