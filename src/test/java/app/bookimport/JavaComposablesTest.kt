/*
 * Draws composable lambdas taken from SearchDialogComposables, plus one banner lambda, inside
 * MainActivity's content under MaterialTheme. The test checks that their labels and icon
 * descriptions appear, then clicks the retry button. A state counter then brings in a second copy
 * of the title, which shows the lambdas also work when the content recomposes.
 */
package app.bookimport

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valsanor.reader.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first commit's Java composables, drawn in the app through the stubs/lib adapters. */
@RunWith(RobolectricTestRunner::class)
class JavaComposablesTest {
    /**
     * Launches MainActivity; setContent below then replaces its screen with the test's own
     * content.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun javaLabelsAndIconsDrawAndRecompose() {
        val title = SearchDialogComposables.cloudShelfContent
        val importIcon = SearchDialogComposables.importTxtContent
        val retry = SearchDialogComposables.retryButtonContent
        // Banner's restart lambda (first commit) draws the Kotlin Banner with a raw colour long.
        val banner = U.a_2(0, SearchStatusContent("离线模式", 0xFF00FF00L shl 32, null, null, 0, 12), false)
        rule.activity.setContent {
            MaterialTheme {
                var clicks by remember { mutableIntStateOf(0) }
                Column {
                    // The lambdas are called in their compiled form: the current composer, and 0
                    // as the changed-flags value.
                    title.invoke(currentComposer, 0)
                    importIcon.invoke(currentComposer, 0)
                    banner.invoke(currentComposer, 0)
                    // The retry content draws inside the Button, with the button's RowScope as its
                    // receiver.
                    Button(onClick = { clicks++ }) { retry.invoke(this, currentComposer, 0) }
                    // Nothing is drawn here until clicks changes, so a second title appears only
                    // after a recomposition.
                    if (clicks > 0) title.invoke(currentComposer, 0)
                }
            }
        }
        rule.onNodeWithText("云端书架").assertExists()
        rule.onNodeWithContentDescription("导入 txt").assertExists()
        rule.onNodeWithText("离线模式").assertExists()
        // Clicking the retry label's node triggers the enclosing Button's onClick.
        rule.onNodeWithText("重试").performClick()
        // The click recomposes the Java-drawn content: the title now stands twice.
        rule.onAllNodesWithText("云端书架").assertCountEquals(2)
    }
}
