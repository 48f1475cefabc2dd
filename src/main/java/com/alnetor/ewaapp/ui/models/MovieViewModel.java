/*
 * Turns a MovieModel from the api layer into the values that material lists and search rows read.
 * The first read copies the id, titles, word counts, free flag, ratings and link, and resolves a
 * full-screen image URL through the converter. The second read overload accepts the realm-layer
 * converter instead and delegates to the first. After read, the getters and setters only touch
 * these copies.
 */
package com.alnetor.ewaapp.ui.models;

import com.alnetor.ewaapp.api.models.MovieModel;
import com.alnetor.ewaapp.api.models.SeasonModel;
import com.alnetor.ewaapp.database.ModelConverter;
import com.alnetor.ewaapp.utils.ImageUtils;

/**
 * A movie (or episode) as the material lists show it.
 */
public class MovieViewModel implements ModelWithWordStat, BaseMaterialViewModel {

    protected String mId;
    protected String mOrigin;
    protected String mTranslate;
    protected String mImage;
    protected int mTotalWord;
    protected int mLearnedWord;
    protected int mLearningWord;
    protected int mKnownWord;
    protected boolean mIsFree;
    protected MovieModel mMovie;
    protected float mDifficultyRating;
    protected float mUserDifficultyRating;
    protected String mExternalUrl;

    public MovieViewModel read(MovieModel movie, ModelConverter modelConverter) {
        // The whole movie is kept so getMovie and getSeason can reach fields not copied here;
        // SeasonViewModel later swaps it for the serial.
        mMovie = movie;
        mId = movie._id;
        mOrigin = movie.origin;
        mTranslate = movie.title;
        mTotalWord = movie.totalWords;
        mLearnedWord = movie.learnedWords;
        mLearningWord = movie.learningWords;
        mKnownWord = movie.knownWords;
        mIsFree = movie.isFree;
        mDifficultyRating = movie.difficultyRating;
        mUserDifficultyRating = movie.currentUserDifficultyRating;
        mExternalUrl = movie.externalUrl;
        // Without an image, mImage keeps its earlier value, which is null on a fresh object.
        if (movie.image != null) {
            mImage = ImageUtils.findImageUrl(modelConverter.convert(movie.image), ImageUtils.FULLSCREEN);
        }
        return this;
    }

    /**
     * For callers holding the other layer's converter (com.alnetor.ewaapp.data.database.realm).
     */
    public MovieViewModel read(MovieModel movie, com.alnetor.ewaapp.data.database.realm.ModelConverter modelConverter) {
        // A new database converter is built on each call from the realm converter's preferences
        // manager, then the first read does all the work.
        return read(movie, new ModelConverter(modelConverter.getMPreferencesManager()));
    }

    public MovieModel getMovie() {
        return mMovie;
    }

    public boolean isFree() {
        return mIsFree;
    }

    @Override
    public String getImage() {
        return mImage;
    }

    @Override
    public int getTotalWord() {
        return mTotalWord;
    }

    @Override
    public int getLearnedWord() {
        return mLearnedWord;
    }

    @Override
    public int getLearningWord() {
        return mLearningWord;
    }

    @Override
    public int getKnownWord() {
        return mKnownWord;
    }

    @Override
    public String getType() {
        // SeasonViewModel overrides this with "season".
        return "movie";
    }

    @Override
    public String getId() {
        return mId;
    }

    /**
     * The title is mOrigin and the subtitle is mTranslate, which read takes from movie.title.
     */
    @Override
    public String getTitle() {
        return mOrigin;
    }

    @Override
    public String getSubtitle() {
        return mTranslate;
    }

    @Override
    public String getOrigin() {
        return mOrigin;
    }

    @Override
    public float getDifficultyRating() {
        return mDifficultyRating;
    }

    @Override
    public void setDifficultyRating(float difficultyRating) {
        mDifficultyRating = difficultyRating;
    }

    @Override
    public void setUserDifficultyRating(float userDifficultyRating) {
        mUserDifficultyRating = userDifficultyRating;
    }

    @Override
    public String getExternalUrl() {
        return mExternalUrl;
    }

    @Override
    public SeasonModel getSeason() {
        // Null before read is called, or when the kept movie has no season.
        return mMovie != null ? mMovie.season : null;
    }
}
