@file:JvmName("a_2")

package u2

import androidx.compose.ui.unit.sp

/** TextUnitKt.getSp(Int) (R8 name): the sp value as the packed long Java holds (unit type 1 in bits 32-39). */
fun H(value: Int): Long = 0x1_0000_0000L or (value.sp.value.toRawBits().toLong() and 0xFFFF_FFFFL)

/** TextUnitKt.pack(unitType, value) (R8 name, arguments swapped): the packed TextUnit long. */
fun T(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

/** material-icons' cached Filled.BookmarkAdded (its private `_bookmarkAdded`, R8-moved here): built once by its caller. */
@JvmField var a: androidx.compose.ui.graphics.vector.ImageVector? = null
