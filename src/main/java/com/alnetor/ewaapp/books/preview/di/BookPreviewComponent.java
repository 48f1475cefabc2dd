/*
 * Dagger subcomponent under BookPreviewScope whose inject fills BookPreviewActivity from the
 * bindings of BookPreviewModule.
 */
package com.alnetor.ewaapp.books.preview.di;

import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity;

import dagger.Subcomponent;

/**
 * Graph of the book preview screen.
 */
@BookPreviewScope
@Subcomponent(modules = {BookPreviewModule.class})
public interface BookPreviewComponent {

    void inject(BookPreviewActivity activity);
}
