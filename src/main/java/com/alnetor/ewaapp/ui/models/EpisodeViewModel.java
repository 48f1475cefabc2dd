/*
 * Builds an episode's view data from a MovieModel. The first read fills the movie fields through
 * the superclass, then copies the ratings, link and number. The second read accepts the other
 * ModelConverter type and converts it through its preferences manager, so both paths fill the same
 * fields. Both return this, so a new instance can be read and used in one expression.
 */
package com.alnetor.ewaapp.ui.models;

import com.alnetor.ewaapp.api.models.MovieModel;
import com.alnetor.ewaapp.database.ModelConverter;

/**
 * One episode of a season: a movie with its number, ratings and watch link.
 */
public class EpisodeViewModel extends MovieViewModel {

    public float difficultyRating;
    public float userDifficultyRating;
    public String externalUrl;
    private int mNumber;

    @Override
    public EpisodeViewModel read(MovieModel episode, ModelConverter modelConverter) {
        super.read(episode, modelConverter);
        difficultyRating = episode.difficultyRating;
        userDifficultyRating = episode.currentUserDifficultyRating;
        externalUrl = episode.externalUrl;
        mNumber = episode.number;
        return this;
    }

    @Override
    public EpisodeViewModel read(MovieModel episode, com.alnetor.ewaapp.data.database.realm.ModelConverter modelConverter) {
        return read(episode, new ModelConverter(modelConverter.getMPreferencesManager()));
    }

    public int getmNumber() {
        return mNumber;
    }

    @Override
    public String getType() {
        // The same fixed type tag for every episode.
        return "episode";
    }
}
