package com.alnetor.ewaapp.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.api.models.book.BookModel;
import com.alnetor.ewaapp.models.VideoSample;
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel;
import com.alnetor.ewaapp.ui.models.MovieViewModel;
import com.google.gson.Gson;

import java.util.List;

/**
 * A video (film, series or episode) or, in learning materials, a book.
 */
public class MovieModel implements Material, Parcelable {
    public String _id;
    public String origin;
    public String title;
    public String description;
    public ImageModel image;
    public String seasonId;
    public int learnedWords;
    public int knownWords;
    public int learningWords;
    public int totalWords;
    public int number;
    public SeasonModel season;
    public MovieModel movie;
    public int episodesCount;
    public float difficultyRating;
    public float currentUserDifficultyRating;
    public ImdbModel imdb;
    public String externalUrl;
    public boolean isFree;
    public boolean readable;
    public int samplesCount;
    public List<GenreModel> genres;
    public List<VideoSample> samples;

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public boolean isFree() {
        return isFree;
    }

    /**
     * Takes over a book's id, texts, picture and access, so a book can stand where a video
     * material is expected. Returns this model.
     */
    public MovieModel read(BookModel book) {
        _id = book._id;
        origin = book.origin;
        title = firstText(book.title);
        description = firstText(book.description);
        image = book.image;
        externalUrl = book.externalUrl;
        isFree = book.isFree;
        readable = true;
        return this;
    }

    /**
     * Takes over another video material (an episode) with its season and series.
     */
    public MovieModel read(MovieModel material) {
        _id = material._id;
        origin = material.origin;
        title = material.title;
        description = material.description;
        image = material.image;
        seasonId = material.seasonId;
        number = material.number;
        season = material.season;
        movie = material.movie;
        learnedWords = material.learnedWords;
        knownWords = material.knownWords;
        learningWords = material.learningWords;
        totalWords = material.totalWords;
        isFree = material.isFree;
        return this;
    }

    /**
     * Takes over a season: its id, number, picture and word counts, with the series it belongs to.
     */
    public MovieModel read(SeasonModel seasonModel) {
        _id = seasonModel._id;
        origin = seasonModel.origin;
        title = seasonModel.title;
        number = seasonModel.number;
        image = seasonModel.image;
        movie = seasonModel.movie;
        season = seasonModel;
        episodesCount = seasonModel.episodesCount;
        if (seasonModel.wordStat != null) {
            totalWords = seasonModel.wordStat.total;
            learnedWords = seasonModel.wordStat.learned;
            learningWords = seasonModel.wordStat.learning;
            knownWords = seasonModel.wordStat.known;
        }
        isFree = seasonModel.isFree();
        return this;
    }

    /**
     * Takes over a material from the lists (a movie, season or book view model); a movie view
     * model also gives its picture, samples count and season id.
     */
    public MovieModel read(BaseMaterialViewModel material) {
        _id = material.getId();
        origin = material.getOrigin();
        title = material.getSubtitle();
        totalWords = material.getTotalWord();
        learnedWords = material.getLearnedWord();
        learningWords = material.getLearningWord();
        knownWords = material.getKnownWord();
        if (material instanceof MovieViewModel && ((MovieViewModel) material).getMovie() != null) {
            MovieModel movie = ((MovieViewModel) material).getMovie();
            image = movie.image;
            seasonId = movie.seasonId;
            samplesCount = movie.samplesCount;
            isFree = movie.isFree;
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole model, with its season, series and samples, travels as its JSON form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MovieModel> CREATOR = new Creator<MovieModel>() {
        @Override
        public MovieModel createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MovieModel.class);
        }

        @Override
        public MovieModel[] newArray(int size) {
            return new MovieModel[size];
        }
    };

    private static String firstText(java.util.Map<String, String> texts) {
        return texts == null || texts.isEmpty() ? null : texts.values().iterator().next();
    }
}
