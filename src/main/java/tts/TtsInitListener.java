/*
 * Finishes setup of the platform TextToSpeech engine once it reports its init status. On success
 * it picks a Chinese language, attaches the controller's utterance listener and publishes the
 * engine's voices into the controller state as TtsVoice entries, then calls applyVoiceSettings. In
 * every case it records readiness in engineReady and hands that value to the callback.
 */
package tts;

import G2.b0_2;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.ArrayList;
import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final TtsController owner;

    public TtsInitListener(TtsController ttsController, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> readyCallback) {
        owner = ttsController;
        callback = readyCallback;
    }

    @Override
    public final void onInit(int i) {
        // Status 0 is TextToSpeech.SUCCESS. Any other value leaves engineReady false, skips all
        // setup and still invokes the callback with false. A null engine also skips setup but
        // still reports the success flag.
        boolean success = i == 0;
        TtsController controller = owner;
        controller.engineReady = success;
        TextToSpeech tts = controller.textToSpeech;
        if (success && tts != null) {
            // setLanguage returns a negative code when the locale is missing or unsupported; the
            // fallback's result is not checked.
            if (tts.setLanguage(Locale.CHINA) < 0) {
                tts.setLanguage(Locale.CHINESE);
            }
            tts.setOnUtteranceProgressListener(controller.utteranceListener);
            b0_2 state = controller.stateFlow;
            Object oldState;
            Object newState;
            do {
                oldState = state.getValue();
                // Voices are listed inside the loop, so each retry rebuilds the whole list.
                Iterable voices = controller.listVoices();
                ArrayList voiceList = new ArrayList(f2.n_2.R(voices, 10));
                for (Voice voice : (Iterable<Voice>) voices) {
                    String name = voice.getName();
                    // Locale display name, or null when it cannot be read
                    Object localeName;
                    try {
                        Locale locale = voice.getLocale();
                        localeName = locale != null ? locale.getDisplayName() : null;
                    } catch (Throwable e) {
                        localeName = e2.a_2.b(e);
                    }
                    // A failure while reading the locale yields no label rather than stopping the
                    // listing.
                    if (localeName instanceof kotlin.Result.Failure) {
                        localeName = null;
                    }
                    String label = (String) localeName;
                    String displayName;
                    // A voice named v1 with label L becomes v1（L）, using full-width parentheses;
                    // otherwise the plain name is used.
                    if (label != null && !A2.o_2.i0(label)) {
                        displayName = voice.getName() + "（" + label + "）";
                    } else {
                        displayName = voice.getName();
                    }
                    Locale voiceLocale = voice.getLocale();
                    String localeTag = voiceLocale != null ? voiceLocale.toLanguageTag() : null;
                    if (localeTag == null) {
                        localeTag = "";
                    }
                    voiceList.add(new TtsVoice(name, displayName, localeTag));
                }
                // Mask 129023 keeps every field except voices.
                newState = TtsState.copy(
                    (TtsState) oldState,
                    false, false, false,
                    null, null, 0, 0, null, null, 0.0F,
                    null,
                    voiceList,
                    0, 0, false, null, false, 129023
                );
            } while (!state.k(oldState, newState));
            controller.applyVoiceSettings();
        }
        Boolean ready = controller.engineReady;
        callback.invoke(ready);
    }
}
