package com.alnetor.ewaapp.books.reader.presentation;

import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings;

/**
 * The reader screen as its presenter sees it.
 */
public interface BookReaderView {

    void showProgress();

    void hideProgress();

    /** Builds the paragraph list from the presenter's data source. */
    void showData();

    void showSettingsButton();

    void showSettings(String bookId);

    void updateByDarkMode(boolean isDarkMode);

    void updateByReaderSettings(BookReaderSettings settings);

    void updateByBookWord(BookWord bookWord);

    void showAudioButton(boolean isVisible);

    /** Shows the play icon (audio is not playing). */
    void playAudioButton();

    /** Shows the pause icon (audio is playing). */
    void pauseAudioButton();

    void showWords(String count);

    void goToLearnWords();

    void showMessage(int titleResId, int wordCount);

    void showError(String error);

    void handlePositionWordClick(PositionClickedItem item, BookWord bookWord, BookReaderSettings readerSettings, int maxMeaningWords);

    /** Keeps the paragraph and the text index being read in sight. */
    void tryScroll(long paragraphPosition, long textPosition);

    void bookRouteInterstitial(boolean validSubscription);

    void articleRouteInterstitial(boolean validSubscription);

    /** Asks for the visible paragraphs; they come back through onRequestParagraphPosition. */
    void requestPosition();

    void showInterstitialAdsIfReady();

    /** Leaves the reader (after the interstitial, or without one). */
    void skipInterstitialAds();

    void toggleAdsBanner(boolean shouldBeVisibleAdsBanner);

    void openPaymentScreen(boolean salePriceAvailable);
}
