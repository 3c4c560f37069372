package app.reader.ui

// The listen sheet's sleep-timer click (ReaderSheetContent mode 0; its engine and voice clicks are
// SourceTypeAction and SourceValueAction), handing its value to the sheet's callback.

/** A sleep-timer chip: picks its minutes. */
class SleepTimerAction(private val minutes: Int, private val onSelect: r2.c_2) : r2.a_2 {
    override fun b(): Any? = onSelect.k(minutes)
}
