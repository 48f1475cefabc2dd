package com.alnetor.ewaapp.books.reader.data;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Pages the paragraphs of the reader's current book. List positions are paragraph positions: the
 * first page starts at the paragraph the reading starts at, and earlier ones are prepended as the
 * user scrolls up.
 */
public class BookPositionalDataSource extends PositionalDataSource<ParagraphUiModel> {

    private final BookReaderRepository mRepository;

    public BookPositionalDataSource(BookReaderRepository repository) {
        mRepository = repository;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<ParagraphUiModel> callback) {
        final String bookId = mRepository.getCurrentBookId();
        final long volumeSize = params.requestedLoadSize;
        final long countSentences = mRepository.getParagraphsCount(bookId);
        final long start = mRepository.getStartParagraphPosition();
        // The presenter stores the first page before the list is built, so this normally reads the
        // database only.
        Single.fromCallable(() -> mRepository.getParagraphs(bookId, start, (int) volumeSize))
                .subscribe(paragraphs -> {
                    if (paragraphs.isEmpty()) {
                        callback.onResult(paragraphs, 0);
                    } else {
                        callback.onResult(paragraphs, (int) paragraphs.get(0).getPosition());
                    }
                }, new BookPositionalDataSourceLoadInitialConsumer(this, volumeSize, countSentences, callback));
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<ParagraphUiModel> callback) {
        String bookId = mRepository.getCurrentBookId();
        try {
            callback.onResult(mRepository.getParagraphs(bookId, params.startPosition, params.loadSize));
        } catch (Throwable throwable) {
            Timber.e(throwable, "Failed to load paragraphs from " + params.startPosition);
            callback.onResult(Collections.emptyList());
        }
    }

    /**
     * Error path of loadInitial: the book then shows no paragraphs.
     */
    @SuppressWarnings("unchecked")
    public void _lambda$loadInitial$1$BookPositionalDataSource(long volumeSize, long countSentences,
                                                              LoadInitialCallback callback,
                                                              Throwable throwable) {
        Timber.e(throwable, "Failed to load the first " + volumeSize + " of " + countSentences + " paragraphs");
        List<ParagraphUiModel> empty = Collections.emptyList();
        callback.onResult(empty, 0);
    }
}
