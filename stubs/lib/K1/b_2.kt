@file:JvmName("b_2")
@file:JvmMultifileClass

package K1

import androidx.datastore.preferences.preferencesDataStore

// R8-merged facade of top-level library functions.

fun Q(name: String) = preferencesDataStore(name)

/** rememberScrollState() (ScrollKt, as app.ui.ReaderScreens hands it on). */
fun R(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState = app.ui.rememberScrollState(composer)

/** Modifier.verticalScroll(state) (as app.ui.ReaderScreens hands it on). */
fun Y(m: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): Y.q_2 = app.ui.verticalScroll(m, state)

// The facade is multifile: its `q`, the reader's top bar, is the project's own (src/main/java/K1/ReaderTopBar.kt).
