package com.alnetor.ewaapp.books.reader.di;

import com.alnetor.ewaapp.EwaApp;

/**
 * Holds the reader component while a reader screen is open.
 */
public final class BookReaderInjector {
    private static BookReaderInjector sInstance;
    private BookReaderComponent mBookReaderComponent;

    public static BookReaderInjector getInstance() {
        if (sInstance == null) {
            sInstance = new BookReaderInjector();
        }
        return sInstance;
    }

    private BookReaderInjector() {
    }

    /**
     * Built once on first request and reused until clear().
     */
    public BookReaderComponent getBookReaderComponent() {
        if (mBookReaderComponent == null) {
            mBookReaderComponent = EwaApp.getInstance().getAppComponent()
                    .makeBookReaderComponent(new BookReaderModule());
        }
        return mBookReaderComponent;
    }

    /**
     * Drops the component, so the next reader gets fresh scoped instances.
     */
    public static void clear() {
        if (sInstance != null) {
            sInstance.mBookReaderComponent = null;
        }
        sInstance = null;
    }
}
