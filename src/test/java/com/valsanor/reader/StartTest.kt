/*
 * Checks that MainActivity starts on the cloud bookshelf when a reachable address is stored and a
 * session exists, and that the activity's connectionManager is the application's dependency
 * container. The server rule starts BookServer, stores its address and logs in before the activity
 * rule launches the app; its after() stops the server.
 */
package com.valsanor.reader

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.reader.settings.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BookServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    // A stored address that answers: without one the app opens the account screen.
    private val server = object : ExternalResource() {
        val stand = BookServer(0)
        override fun before() {
            stand.start()
            runBlocking { SettingsRepository(ApplicationProvider.getApplicationContext()).setServerUrl(stand.baseUrl) }
            // And a session: a shelf that answers 401 opens the account screen.
            ApplicationProvider.getApplicationContext<ReaderApplication>().dependencies.value.api.login("reader", "reader123")
        }
        override fun after() = stand.stop()
    }
    private val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The outer rule's before() runs before the activity launches, so both the address and the
     * session exist at startup.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(server).around(rule)

    @Test fun appStartsOnTheBookshelf() {
        val app = rule.activity.application as ReaderApplication
        // assertSame checks identity: the activity must use the application's instance, not an
        // equal copy.
        assertSame(app.dependencies.value, rule.activity.connectionManager)
        rule.onNodeWithText("云端书架").assertExists()
    }
}
