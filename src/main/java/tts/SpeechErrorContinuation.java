/*
 * Writes a fixed failure message into the controller's stateFlow after a synthesis error. i builds
 * an instance through l, runs n, and returns e2.z_2.a. n reads the current TtsState, copies it
 * with the message set, and retries whenever stateFlow.k returns false.
 */
package tts;

import G2.b0_2;
import i2.d_2;

/**
 * 合成出错时，在播放状态中写入错误提示。
 */
public final class SpeechErrorContinuation extends k2.i_2 implements r2.e_2 {
    public final TtsController controller;

    public SpeechErrorContinuation(TtsController controller, d_2 continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final d_2 l(d_2 continuation, Object value) {
        return new SpeechErrorContinuation(this.controller, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        D2.D_2 coroutineScope = (D2.D_2) scope;
        SpeechErrorContinuation lambda = (SpeechErrorContinuation) l((d_2) continuation, coroutineScope);
        kotlin.Unit unit = e2.z_2.a;
        lambda.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        e2.a_2.e(result);
        b0_2 stateFlow = this.controller.stateFlow;
        // 比较并交换，直到错误提示写入成功
        while (true) {
            Object value = stateFlow.getValue();
            // The copy is rebuilt on each pass from the value just read, so an update that lands
            // between the read and the write is kept.
            TtsState copy = TtsState.copy((TtsState) value, false, false, false, null, null, 0, 0, null, "语音合成失败，请重试或更换系统 TTS 引擎", 0.0F, null, null, 0, 0, false, null, false, 130813);
            if (stateFlow.k(value, copy)) {
                return e2.z_2.a;
            }
        }
    }
}
