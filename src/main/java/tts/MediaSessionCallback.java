/*
 * Routes media session transport commands (play, pause, skip and stop) to the TTS controller of
 * the playback service.
 */
package tts;

import com.valsanor.reader.tts.TtsPlaybackService;

public final class MediaSessionCallback extends android.support.v4.media.session.MediaSessionCompat.Callback {
    public final TtsPlaybackService service;

    public MediaSessionCallback(TtsPlaybackService ttsPlaybackService) {
        service = ttsPlaybackService;
    }

    @Override
    public final void onPause() {
        service.getController().pause();
    }

    @Override
    public final void onPlay() {
        service.getController().resume();
    }

    @Override
    public final void onSkipToNext() {
        // Skip commands move by chapter, not by utterance.
        service.getController().nextChapter();
    }

    @Override
    public final void onSkipToPrevious() {
        service.getController().prevChapter();
    }

    @Override
    public final void onStop() {
        // Stop halts the controller first and then ends the service, so playback is already
        // stopped when the service goes away.
        TtsController controller = service.getController();
        controller.stop();
        service.stopSelf();
    }
}
