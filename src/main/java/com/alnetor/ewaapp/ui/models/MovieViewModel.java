package com.alnetor.ewaapp.ui.models;

import com.alnetor.ewaapp.api.models.MovieModel;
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

    public MovieViewModel read(MovieModel movie, ModelConverter modelConverter) {
        mMovie = movie;
        mId = movie._id;
        mOrigin = movie.origin;
        mTranslate = movie.title;
        mTotalWord = movie.totalWords;
        mLearnedWord = movie.learnedWords;
        mLearningWord = movie.learningWords;
        mKnownWord = movie.knownWords;
        mIsFree = movie.isFree;
        if (movie.image != null) {
            mImage = ImageUtils.findImageUrl(modelConverter.convert(movie.image), ImageUtils.FULLSCREEN);
        }
        return this;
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
        return "movie";
    }

    @Override
    public String getId() {
        return mId;
    }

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
}
