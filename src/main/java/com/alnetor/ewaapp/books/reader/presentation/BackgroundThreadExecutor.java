package com.alnetor.ewaapp.books.reader.presentation;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs commands one by one on a background thread, e.g. the paging loads of the book lists.
 */
public class BackgroundThreadExecutor implements Executor {
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(@NonNull Runnable command) {
        mExecutor.execute(command);
    }
}
