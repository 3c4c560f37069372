package o0

/** KeyEvent (R8 name: the value class box) as Java holds it: `a` is the native event. */
class b_2(@JvmField val a: android.view.KeyEvent)
