/*
 * Android Application subclass whose only state is a ConnectionManager held in a Kotlin Lazy,
 * built by a ReaderController initializer that receives 0 and this application.
 */
package com.valsanor.reader;

import android.app.Application;

import com.valsanor.reader.controller.ReaderController;

import app.ConnectionManager;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReaderApplication extends Application {
    public static final int DEFAULT_VALUE;

    public final Lazy<ConnectionManager> dependencies;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReaderApplication()
    {
        // Created lazily on first access
        this.dependencies = LazyKt.lazy(new ReaderController(0, this));
    }
}
