package actions

/**
 * A chip's click: hands its [value] to [onSelect]. [kind] tells the merged call sites apart (3 the
 * page-turn mode, 4 the reader background); each does the same.
 */
class SelectAction(private val onSelect: (Any?) -> Any?, private val kind: Int, private val value: Any?) : () -> Unit {
    override fun invoke() {
        onSelect(value)
    }
}
