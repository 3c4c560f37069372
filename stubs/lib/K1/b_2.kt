@file:JvmName("b_2")

package K1

import androidx.datastore.preferences.preferencesDataStore

// R8-merged facade of top-level library functions.

fun Q(name: String) = preferencesDataStore(name)
