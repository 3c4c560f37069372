package v

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

/** GridCells.Adaptive (R8 name; its Dp constructor is mangled): the minimum cell size in dp. */
class a_2(minSize: Int) {
    @JvmField val cells: GridCells = GridCells.Adaptive(minSize.dp)
}
