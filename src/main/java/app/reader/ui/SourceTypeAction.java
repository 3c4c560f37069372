/*
 * Selects a TTS engine when invoked. b() passes TtsEngine.SYSTEM to onSelectType for kind 0 and
 * TtsEngine.SERVER for any other kind, returning e2.z_2.a either way.
 */
package app.reader.ui;

import tts.TtsEngine;

public final class SourceTypeAction implements r2.a_2 {
    public final int kind;
    public final r2.c_2 onSelectType;

    public SourceTypeAction(int kind, r2.c_2 onSelectType) {
        this.kind = kind;
        this.onSelectType = onSelectType;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                {
                    TtsEngine engine = TtsEngine.SYSTEM;
                    this.onSelectType.k(engine);
                    return e2.z_2.a;
                }
            // Any kind other than 0, including negative values, selects SERVER.
            default:
                {
                    TtsEngine engine2 = TtsEngine.SERVER;
                    this.onSelectType.k(engine2);
                    return e2.z_2.a;
                }
        }
    }
}
