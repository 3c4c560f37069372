/*
 * Coroutine body that moves the TTS controller to its next utterance and plays it. Unlike
 * TtsCompletionListener, it advances only when the state is also playing, in addition to active
 * and not paused.
 */
package tts;

public final class PlaybackAdvancer extends k2.i_2 implements r2.e_2 {
    public final TtsController owner;

    public PlaybackAdvancer(TtsController ttsController, i2.d_2 continuation) {
        super(2, continuation);
        this.owner = ttsController;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        D2.D_2 coroutineScope = (D2.D_2) obj;
        PlaybackAdvancer advancer = (PlaybackAdvancer) l((i2.d_2) obj2, coroutineScope);
        kotlin.Unit unit = e2.z_2.a;
        advancer.n(unit);
        return unit;
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        return new PlaybackAdvancer(owner, continuation);
    }

    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        TtsController c = owner;
        TtsState s = (TtsState) c.stateFlow.getValue();
        if (s.active) {
            if (s.playing) {
                if (!c.paused) {
                    // The index is raised before playCurrent so that the call speaks the following
                    // utterance. In any other state nothing happens.
                    c.currentIndex++;
                    c.playCurrent();
                }
            }
        }
        return e2.z_2.a;
    }
}
