/*
 * Declares the preview's server calls as RxJava Singles. Adding a material to favourites returns
 * the stored entry in a ResponseDataWrapper, and removal by id ends with Unit. getBook returns the
 * book limited to the given fields string.
 */
package com.alnetor.ewaapp.books.preview.data.net;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewaapp.books.books.data.dto.BookDTO;
import com.alnetor.ewaapp.books.preview.data.dto.AddBookToFavoritesRequestDTO;
import com.alnetor.ewaapp.books.preview.data.dto.AddMaterialDTO;

import io.reactivex.Single;

import kotlin.Unit;

/**
 * Server calls of the book preview.
 */
public interface BooksPreviewService {

    Single<ResponseDataWrapper<AddMaterialDTO>> addMaterialToFavourite(AddBookToFavoritesRequestDTO request);

    Single<Unit> removeMaterialFromFavourite(String id);

    Single<ResponseDataWrapper<BookDTO>> getBook(String bookId, String fields);
}
