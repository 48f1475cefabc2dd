package com.alnetor.ewaapp.books.reader.di;

import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity;
import com.alnetor.ewaapp.books.reader.presentation.ReaderSettingsView;

import dagger.Subcomponent;

/**
 * The reader graph, shared by the reader screen and its settings panel.
 */
@BookReaderScope
@Subcomponent(modules = {BookReaderModule.class})
public interface BookReaderComponent {

    void inject(BookReaderActivity activity);

    void inject(ReaderSettingsView view);
}
