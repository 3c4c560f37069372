package tts;

import com.valsanor.reader.tts.TtsPlaybackService;

/**
 * Forwards media-session transport callbacks to the playback controller of the owning service.
 */
public final class MediaSessionCallback extends android.support.v4.media.session.k_2 {
    public final TtsPlaybackService service;

    public MediaSessionCallback(TtsPlaybackService ttsPlaybackService) {
        service = ttsPlaybackService;
    }

    @Override
    public final void b() {
        int i = TtsPlaybackService.DEFAULT_FLAG;
        service.getController().pause();
    }

    @Override
    public final void c() {
        int i = TtsPlaybackService.DEFAULT_FLAG;
        service.getController().resumePlayback();
    }

    @Override
    public final void d() {
        int i = TtsPlaybackService.DEFAULT_FLAG;
        service.getController().nextPage();
    }

    @Override
    public final void e() {
        int i = TtsPlaybackService.DEFAULT_FLAG;
        service.getController().previousPage();
    }

    /**
     * Stops the controller before the service stops itself, so no speech outlives the service.
     */
    @Override
    public final void f() {
        int i = TtsPlaybackService.DEFAULT_FLAG;
        TtsController controller = service.getController();
        controller.stop();
        service.stopSelf();
    }
}
