package d

import androidx.activity.result.ActivityResultLauncher

/** ActivityResultLauncher (R8 name) for the document pickers (MIME type lists). */
class f_2(private val launcher: ActivityResultLauncher<Array<String>>) {
    fun K(input: Array<String>) = launcher.launch(input)
}
