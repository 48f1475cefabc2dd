/*
 * Declares the reader's server calls as RxJava types: book metadata limited to a fields string,
 * one page of content, moving words between dictionary states, and storing the last read text
 * index. The two writes return Completable, so callers learn only whether they succeeded.
 */
package com.alnetor.ewaapp.books.reader.data.net;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewaapp.books.books.data.dto.BookDTO;
import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestDTO;
import com.alnetor.ewaapp.books.reader.data.dto.BookContentDTO;
import com.alnetor.ewaapp.books.reader.data.dto.SaveBookReaderPositionDTO;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Server calls of the reader.
 */
public interface BookReaderService {

    Single<ResponseDataWrapper<BookDTO>> getBook(String bookId, String fields);

    /**
     * Paragraphs offset..offset+limit of the book.
     */
    Single<ResponseDataWrapper<BookContentDTO>> getBookContentPart(String bookId, long offset, long limit, boolean includeContent);

    Completable addWordsToLearn(AddWordToLearnRequestDTO words);

    Completable saveBookReadPosition(String bookId, SaveBookReaderPositionDTO position);
}
