/*
 * Holds the placeholder composable for the server-address field.
 */
package settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object FieldStyles {
    /** 服务器地址输入框的占位提示。 */
    @JvmField val hint: @Composable () -> Unit = { Text("https://books.example.com") }
}
