/*
 * Implements the book preview repository over BooksPreviewService. Favourite add and remove calls
 * go to the service, and book loading asks for the field set from QdslHelper and converts the
 * returned BookDTO into a BookModel. Every method returns the service's Single with at most a map
 * step, so nothing runs until the caller subscribes, and service errors reach the caller
 * unchanged.
 */
package com.alnetor.ewaapp.books.preview.data.repository;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.books.books.data.dto.BookDTO;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel;
import com.alnetor.ewaapp.books.books.data.frontmodel.WordStatsModel;
import com.alnetor.ewaapp.books.preview.data.dto.AddBookToFavoritesRequestDTO;
import com.alnetor.ewaapp.books.preview.data.dto.AddMaterialDTO;
import com.alnetor.ewaapp.books.preview.data.net.BooksPreviewService;
import com.alnetor.ewaapp.books.preview.domain.repository.BooksPreviewRepository;

import io.reactivex.Single;

import kotlin.Unit;

public class BooksPreviewRepositoryImpl implements BooksPreviewRepository {

    private final QdslHelper mQdslHelper;
    private final BooksPreviewService mService;

    public BooksPreviewRepositoryImpl(
            QdslHelper qdslHelper,
            BooksPreviewService service) {
        mQdslHelper = qdslHelper;
        mService = service;
    }

    /**
     * Builds the request with the material type fixed to "book" plus the learning-material field
     * selection, then unwraps ResponseDataWrapper so callers receive only the AddMaterialDTO.
     */
    @Override
    public Single<AddMaterialDTO> addBookToFavorites(String bookId) {
        AddBookToFavoritesRequestDTO addBookToFavoritesRequestDTO = new AddBookToFavoritesRequestDTO(
                bookId, "book", mQdslHelper.getLearningMaterialFields());
        return mService.addMaterialToFavourite(addBookToFavoritesRequestDTO)
                .map(ResponseDataWrapper::getResult);
    }

    @Override
    public Single<Unit> removeBookFromFavorites(String bookId) {
        return mService.removeMaterialFromFavourite(bookId);
    }

    /**
     * Unwraps the response and maps the BookDTO once the Single emits; an exception thrown while
     * mapping surfaces as the Single's error.
     */
    @Override
    public Single<BookModel> getBook(String bookId) {
        return mService.getBook(bookId, mQdslHelper.getBookFields())
                .map(responseWrapper -> getBookModel(responseWrapper.getResult()));
    }


    /**
     * Copies DTO fields one by one; the id is used for both id and favId, and the title comes from
     * getOrigin.
     */
    private BookModel getBookModel(BookDTO bookDTO) {
        // Without an image the preview URL stays null instead of the extra-large image being read.
        String previewUrl = bookDTO.getImage() != null ? bookDTO.getImage().getExtraLarge() : null;

        BookModel bookModel = new BookModel();
        bookModel.setId(bookDTO.getId());
        bookModel.setFavId(bookDTO.getId());
        bookModel.setTitle(bookDTO.getOrigin());
        bookModel.setAuthor(bookDTO.getAuthorName());
        bookModel.setDescription(bookDTO.getDescription());
        bookModel.setFree(bookDTO.isFree());
        bookModel.setFavorite(bookDTO.isFavorite());
        bookModel.setPreviewUrl(previewUrl);
        bookModel.setLanguageLevel(bookDTO.getLanguageLevel());
        // A null original flag counts as false, so null gives false and TRUE gives true.
        bookModel.setOriginal(bookDTO.getOriginal() != null && bookDTO.getOriginal());
        bookModel.setUrlForFullText(bookDTO.getFullTextUrl());
        bookModel.setLastCharacterIndex(bookDTO.getLastTextPosition());
        bookModel.setHasAudio(bookDTO.getHasAudio());
        bookModel.setDuration(bookDTO.getDuration());
        // Stored as the enum constant's name() string rather than as the enum itself.
        bookModel.setBookTypeName(bookDTO.getBookType().name());
        // When the DTO has no word statistics, wordStats is left at whatever value a new BookModel
        // starts with.
        if (bookDTO.getWordStat() != null) {
            bookModel.setWordStats(new WordStatsModel(
                    bookDTO.getWordStat().getTotal(),
                    bookDTO.getWordStat().getLearning(),
                    bookDTO.getWordStat().getLearned(),
                    bookDTO.getWordStat().getKnown()
            ));
        }
        return bookModel;
    }

    private String getDifficulty(float word) {
        return String.valueOf(word);
    }
}
