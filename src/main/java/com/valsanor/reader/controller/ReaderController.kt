package com.valsanor.reader.controller

import android.app.Application
import app.ConnectionManager

/**
 * The function that [com.valsanor.reader.ReaderApplication] hands to `lazy`: kind 0 builds the
 * app's one container on first access.
 */
class ReaderController(kind: Int, private val app: Application) : () -> ConnectionManager {
    override fun invoke(): ConnectionManager = ConnectionManager(app)
}
