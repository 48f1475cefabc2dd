/*
 * A season of a series with its word counts and episodes; MovieModel.read(SeasonModel) turns it
 * into a MovieModel.
 */
package com.alnetor.ewaapp.api.models;

import java.util.List;

public class SeasonModel implements Material {
    public String _id;
    public String origin;
    public String title;
    public int number;
    public MovieModel movie;
    public ImageModel image;
    public MovieWordModel wordStat;
    public int episodesCount;
    public List<EpisodeModel> episodes;

    @Override
    public String getId() {
        return _id;
    }

    /**
     * A season is free when its series is.
     */
    @Override
    public boolean isFree() {
        // A season with no series attached counts as not free.
        return movie != null && movie.isFree;
    }
}
