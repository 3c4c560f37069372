package app

import android.content.Context

/**
 * The app's one container: built lazily by [com.valsanor.reader.ReaderApplication] and handed to
 * every screen. It holds the server client, the local cache, the settings and the read-aloud
 * controller; each is created once, on first use.
 */
class ConnectionManager(val context: Context)
