package units

/** TextUnitKt under a made-up name: sp values as the packed long Java holds (as u2.a_2.H). */
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = u2.H(value)
}
