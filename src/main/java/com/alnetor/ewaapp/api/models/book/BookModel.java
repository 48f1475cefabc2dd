/*
 * Holds one book as parsed from the API, with localized title and description maps and per-user
 * word statistics. The getters reduce these to single display values: the first title, the
 * annotation or else the first description, and word counts that fall back to zero when no
 * statistics were sent.
 */
package com.alnetor.ewaapp.api.models.book;

import com.alnetor.ewaapp.api.models.ImageModel;
import com.alnetor.ewaapp.api.models.WordModel;
import com.alnetor.ewaapp.models.BookType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class BookModel implements com.alnetor.ewaapp.api.models.Material {

    public String origin;
    public String _id;

    /**
     * Maps are keyed by a language code or similar key; the getters use only the first value in
     * iteration order.
     */
    public Map<String, String> title;
    public Map<String, String> description;

    public ImageModel image;
    public String externalUrl;
    public String updateDate;
    public String createDate;
    public boolean isPublished;
    public boolean isFree;
    public boolean isBusy;
    /**
     * Defaults to BOOK when the payload supplies no type.
     */
    public BookType bookType = BookType.BOOK;
    public boolean hasAudio;
    public long duration;
    public String textUrl;
    public boolean hasWords;
    public List<WordModel> words;
    public String author;
    public float difficultyRating;
    public float currentUserDifficultyRating;
    public String annotation;

    public BookWordStatModel wordStat;

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public boolean isFree() {
        return isFree;
    }

    public String getTitle() {
        if (title == null || title.isEmpty()) {
            return null;
        }
        return new ArrayList<>(title.values()).get(0);
    }

    public String getDescription() {
        // A non-empty annotation takes priority over the description map.
        if (annotation != null && !annotation.isEmpty()) return annotation;
        if (description == null || description.isEmpty()) {
            return null;
        }
        return new ArrayList<>(description.values()).get(0);
    }

    public String getAnnotation() {
        return annotation;
    }

    /**
     * Each count getter returns 0 when wordStat is absent.
     */
    public int getTotalWords() {
        return wordStat == null ? 0 : wordStat.total;
    }

    public int getLearnedWords() {
        return wordStat == null ? 0 : wordStat.learned;
    }

    public int getLearningWords() {
        return wordStat == null ? 0 : wordStat.learning;
    }

    public int getKnownWords() {
        return wordStat == null ? 0 : wordStat.known;
    }

    /**
     * A book counts as learned when learned plus known words cover the total, e.g. total 10,
     * learned 6, known 4 gives true; a total of 0 always gives false.
     */
    public boolean isLearned() {
        return wordStat != null &&
                wordStat.total != 0 &&
                wordStat.total <= wordStat.learned + wordStat.known;
    }

    @Override
    public String toString() {
        return "MovieModel{" +
                "_id='" + _id + '\'' +
                ", origin='" + origin + '\'' +
                ", title=" + title +
                ", description=" + description +
                ", image=" + image +
                ", wordStat=" + wordStat +
                ", externalUrl='" + externalUrl + '\'' +
                '}';
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public long getDuration() {
        return duration;
    }

    public BookType getBookType() {
        return bookType;
    }

}
