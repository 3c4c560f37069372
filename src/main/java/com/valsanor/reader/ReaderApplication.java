package com.valsanor.reader;

import android.app.Application;

import com.valsanor.reader.controller.ReaderController;

import e2.a_2;
import e2.n_2;

public final class ReaderApplication extends Application {
    public static final int DEFAULT_VALUE;

    public final n_2 dependencies;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The controller receives this instance while the constructor is still running. This is the
     * only assignment of dependencies.
     */
    public ReaderApplication()
    {
        // Created lazily on first access
        this.dependencies = a_2.d(new ReaderController(0, this));
    }
}
