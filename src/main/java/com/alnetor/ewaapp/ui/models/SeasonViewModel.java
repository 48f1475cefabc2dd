/*
 * Extends the movie view model with a season number and a list of episode view models. One read
 * takes a MovieModel that stands for an episode: that episode becomes a list entry, and its
 * season's serial replaces the kept movie. The other read takes a SeasonModel and copies its
 * episodes, word stats, free flag and image directly. Both only append to mEpisodes.
 */
package com.alnetor.ewaapp.ui.models;

import com.alnetor.ewaapp.api.models.EpisodeModel;
import com.alnetor.ewaapp.api.models.MovieModel;
import com.alnetor.ewaapp.api.models.SeasonModel;
import com.alnetor.ewaapp.database.ModelConverter;
import com.alnetor.ewaapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A season of a serial as the material lists show it; movie is the serial.
 */
public class SeasonViewModel extends MovieViewModel {

    private int mNumber;
    private List<EpisodeViewModel> mEpisodes = new ArrayList<>();

    /**
     * From a movie that stands for a season: the season's serial is kept as the movie.
     */
    @Override
    public SeasonViewModel read(MovieModel movie, ModelConverter modelConverter) {
        // The movie fields are copied first, so the serial assigned below overrides the mMovie
        // that super.read set.
        super.read(movie, modelConverter);
        // The movie stands for an episode of the season.
        mEpisodes.add(new EpisodeViewModel().read(movie, modelConverter));
        // Without a season, mNumber stays 0 and mMovie stays the episode itself.
        if (movie.season != null) {
            mNumber = movie.season.number;
            if (movie.season.movie != null) {
                mMovie = movie.season.movie;
            }
        }
        return this;
    }

    /**
     * This overload does not call super: ratings and the external URL stay unset, and counts stay
     * 0 when wordStat is null.
     */
    public SeasonViewModel read(SeasonModel season, ModelConverter modelConverter) {
        mId = season._id;
        mOrigin = season.origin;
        mTranslate = season.title;
        mNumber = season.number;
        mMovie = season.movie;
        if (season.episodes != null) {
            for (EpisodeModel episode : season.episodes) {
                mEpisodes.add(new EpisodeViewModel().read(episode, modelConverter));
            }
        }
        if (season.wordStat != null) {
            mTotalWord = season.wordStat.total;
            mLearnedWord = season.wordStat.learned;
            mLearningWord = season.wordStat.learning;
            mKnownWord = season.wordStat.known;
        }
        mIsFree = season.isFree();
        if (season.image != null) {
            mImage = ImageUtils.findImageUrl(modelConverter.convert(season.image), ImageUtils.FULLSCREEN);
        }
        return this;
    }

    public int getNumber() {
        return mNumber;
    }

    public void setNumber(int number) {
        mNumber = number;
    }

    public List<EpisodeViewModel> getEpisodes() {
        // Returns the field itself, so changes made by callers show up here.
        return mEpisodes;
    }

    @Override
    public String getType() {
        return "season";
    }
}
