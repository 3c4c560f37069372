package network

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The server the container talks to, as its last check found it (null: not checked yet). */
class ConnectionState {
    var address by mutableStateOf("")
    var reachable by mutableStateOf<Boolean?>(null)
}
