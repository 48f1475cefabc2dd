/*
 * Declares how book preview data is fetched and changed: loading a book by id, and adding or
 * removing it from favorites, each as an RxJava Single.
 */
package com.alnetor.ewaapp.books.preview.domain.repository;

import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel;
import com.alnetor.ewaapp.books.preview.data.dto.AddMaterialDTO;

import io.reactivex.Single;

import kotlin.Unit;

public interface BooksPreviewRepository {

    Single<BookModel> getBook(String bookId);

    Single<AddMaterialDTO> addBookToFavorites(String bookId);

    Single<Unit> removeBookFromFavorites(String bookId);
}
