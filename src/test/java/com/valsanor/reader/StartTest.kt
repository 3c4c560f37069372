package com.valsanor.reader

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun appStartsOnTheBookshelf() {
        val app = rule.activity.application as ReaderApplication
        assertSame(app.dependencies.value, rule.activity.connectionManager)
        rule.onNodeWithText("云端书架").assertExists()
    }
}
