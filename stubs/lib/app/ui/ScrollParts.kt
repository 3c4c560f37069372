@file:JvmName("ReaderScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.verticalScroll as scroll

// ScrollKt's members as R8 merged them into the app's ReaderScreens facade.

/** Modifier.verticalScroll(state) with its defaults. */
fun verticalScroll(modifier: Modifier, state: ScrollState): Y.q_2 =
    Y.q_2.of(Y.q_2.real(modifier).scroll(state))

private val rememberScroll: @Composable () -> ScrollState = { androidx.compose.foundation.rememberScrollState() }

/** rememberScrollState() in the composer Java hands over. */
@Suppress("UNCHECKED_CAST")
fun rememberScrollState(composer: Composer): ScrollState =
    (rememberScroll as (Composer, Int) -> ScrollState)(composer, 0)
