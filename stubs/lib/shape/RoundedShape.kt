package shape

import androidx.compose.ui.graphics.Shape

/** RoundedCornerShape under a made-up name: the shape it stands for. */
class RoundedShape(shape: Shape) : Shape by shape
