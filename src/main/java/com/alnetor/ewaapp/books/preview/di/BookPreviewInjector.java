package com.alnetor.ewaapp.books.preview.di;

import com.alnetor.ewaapp.EwaApp;

/**
 * Holds the preview component while a preview screen is open.
 */
public final class BookPreviewInjector {
    private static BookPreviewInjector sInstance;
    private BookPreviewComponent mBookPreviewComponent;

    public static BookPreviewInjector getInstance() {
        if (sInstance == null) {
            sInstance = new BookPreviewInjector();
        }
        return sInstance;
    }

    private BookPreviewInjector() {
    }

    /**
     * Built once on first request and reused until clear().
     */
    public BookPreviewComponent getBookPreviewComponent() {
        if (mBookPreviewComponent == null) {
            mBookPreviewComponent = EwaApp.getInstance().getAppComponent()
                    .makeBooksPreviewComponent(new BookPreviewModule());
        }
        return mBookPreviewComponent;
    }

    /**
     * Drops the component, so the next preview gets fresh scoped instances.
     */
    public static void clear() {
        if (sInstance != null) {
            sInstance.mBookPreviewComponent = null;
        }
        sInstance = null;
    }
}
