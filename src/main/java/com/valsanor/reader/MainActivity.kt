/*
 * Builds the Compose UI for this activity around the connection manager held by the application.
 * onCreate enables edge-to-edge, reads the manager into a field, and wraps ReaderApp in a
 * composable lambda. It then hands that lambda to a ComposeView already sitting first in the
 * content frame, or creates a new one and installs it as the content view.
 */
package com.valsanor.reader

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ConnectionManager

/**
 * 主 Activity：取应用单例持有的连接层，并挂载 Compose 界面。
 */
class MainActivity : ComponentActivity() {
    /**
     * Assigned in onCreate from the application object; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectionManager: ConnectionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException unless the manifest's application class is
        // ReaderApplication.
        connectionManager = (application as ReaderApplication).dependencies.value
        val content: @Composable () -> Unit = { ReaderApp(connectionManager) }
        // 复用已有的 ComposeView；否则新建一个，并为 decorView 补齐 ViewTree owner。
        val decor = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
        // Only the first child of the content frame is checked; any other view type there leads to
        // a new ComposeView being created.
        val existing = decor.getChildAt(0) as? ComposeView
        if (existing != null) {
            // Clearing the parent context leaves the view to resolve its composition context from
            // the window it is attached to.
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val composeView = ComposeView(this).apply {
                setParentCompositionContext(null)
                setContent(content)
            }
            window.decorView.apply {
                // The owners are installed before setContentView attaches the view, because a
                // ComposeView looks them up in the view tree when it attaches; owners already
                // present are kept.
                if (findViewTreeLifecycleOwner() == null) setViewTreeLifecycleOwner(this@MainActivity)
                if (findViewTreeViewModelStoreOwner() == null) setViewTreeViewModelStoreOwner(this@MainActivity)
                if (findViewTreeSavedStateRegistryOwner() == null) setViewTreeSavedStateRegistryOwner(this@MainActivity)
            }
            setContentView(
                composeView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}
