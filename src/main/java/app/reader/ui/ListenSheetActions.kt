package app.reader.ui

import tts.TtsEngine

// The listen sheet's click actions (ReaderSheetContent mode 0), each handing its value to the
// sheet's callback.

/** Engine chips: tag 0 picks the system engine, 1 the server's. */
class SourceTypeAction(private val tag: Int, private val onSelect: r2.c_2) : r2.a_2 {
    override fun b(): Any? = onSelect.k(if (tag == 0) TtsEngine.SYSTEM else TtsEngine.SERVER)
}

/** A voice row (tag 0) or its radio button (tag 1): both pick [voiceId]. */
class SourceValueAction(private val tag: Int, private val voiceId: String, private val onSelect: r2.c_2) : r2.a_2 {
    override fun b(): Any? = onSelect.k(voiceId)
}

/** A sleep-timer chip: picks its minutes. */
class SleepTimerAction(private val minutes: Int, private val onSelect: r2.c_2) : r2.a_2 {
    override fun b(): Any? = onSelect.k(minutes)
}
