/*
 * Consumes a paging error for a book data source. When RxJava passes it the Throwable, it calls
 * the data source's initial-load handler with the volume size, sentence count and paging callback
 * fixed at construction. This lets that handler see the values of the load request.
 */
package com.alnetor.ewaapp.books.reader.data;

import androidx.paging.PositionalDataSource;

import io.reactivex.functions.Consumer;

public final class BookPositionalDataSourceLoadInitialConsumer implements Consumer {

    public final BookPositionalDataSource dataSource;
    public final long volumeSize;
    public final long countSentences;
    public final PositionalDataSource.LoadInitialCallback callback;

    public BookPositionalDataSourceLoadInitialConsumer(BookPositionalDataSource dataSource, long volumeSize, long countSentences, PositionalDataSource.LoadInitialCallback callback) {
        this.dataSource = dataSource;
        this.volumeSize = volumeSize;
        this.countSentences = countSentences;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // The object is cast to Throwable, so this consumer only fits error channels.
        this.dataSource._lambda$loadInitial$1$BookPositionalDataSource(this.volumeSize, this.countSentences, this.callback,(Throwable) o);
    }
}
