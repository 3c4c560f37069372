/*
 * Forwards engine callbacks into the controller's scope through D2.G.r. A completion starts a new
 * PlaybackAdvancer, an error starts a SpeechErrorContinuation, and a start is ignored.
 */
package tts;

import android.speech.tts.UtteranceProgressListener;

/**
 * 把引擎的回调转发到控制器的协程作用域中处理。
 */
public final class TtsProgressListener extends UtteranceProgressListener {
    public final TtsController controller;

    public TtsProgressListener(TtsController controller) {
        super();
        this.controller = controller;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String utteranceId) {
        TtsController controller = this.controller;
        // Each completion starts a new advancer, whatever utteranceId it reports.
        D2.G.r(controller.scope, null, null, new PlaybackAdvancer(controller, null), 3);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId) {
        // The one-argument form passes -1, so both error callbacks take the same path; neither the
        // code nor the id changes what is started.
        onError(utteranceId, -1);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId, int errorCode) {
        TtsController controller = this.controller;
        D2.G.r(controller.scope, null, null, new SpeechErrorContinuation(controller, null), 3);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String utteranceId) {
    }
}
