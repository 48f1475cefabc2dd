/*
 * An Executor that hands every command to a Handler bound to the main Looper.
 */
package com.alnetor.ewaapp.books.reader.presentation;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs commands on the main thread.
 */
public class MainThreadExecutor implements Executor {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
        // Commands are queued rather than run inline, even when execute is called on the main
        // thread.
        mHandler.post(command);
    }
}
