/*
 * Pair-matching exercise data. The content item supplies the queue of word-id pairs, and a words
 * map supplies the display data for each id. Both lists are written to a Parcel after the base
 * fields and read back in the same order.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.WordInnerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComposePairsExercise extends Exercise {

    public static final ClassCreator CREATOR = new ClassCreator();

    public ComposePairsExercise(String exerciseId) {
        super("composePairs", exerciseId);
    }

    ComposePairsExercise(Parcel in) {
        super(in);
        mUiDataList = new ArrayList<>();
        in.readList(mUiDataList, ComposePairUiModel.class.getClassLoader());
        // The pair count that writeChildData writes; the pairs follow as two strings each, first
        // then second.
        int size = in.readInt();
        if (size > 0) {
            mShowingQueueList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String f = in.readString();
                String s = in.readString();
                mShowingQueueList.add(new Pair<>(f, s));
            }
        } else {
            // A zero count, which is also written for a null list, comes back as an empty list, so
            // the queue is never null after unparcelling.
            mShowingQueueList = new ArrayList<>();
        }
    }

    @Override
    protected void writeChildData(Parcel parcelWrapper, int flags) {
        super.writeChildData(parcelWrapper, flags);
        parcelWrapper.writeList(mUiDataList);
        // A null queue is written as a count of 0, which keeps the layout readable by the
        // constructor.
        int pairsCount = mShowingQueueList == null ? 0 : mShowingQueueList.size();
        parcelWrapper.writeInt(pairsCount);
        if (pairsCount > 0) {
            for (Pair<String, String> pair : mShowingQueueList) {
                parcelWrapper.writeString(pair.first);
                parcelWrapper.writeString(pair.second);
            }
        }
    }

    private List<ComposePairUiModel> mUiDataList;
    private List<Pair<String, String>> mShowingQueueList;


    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        // Rebuilds the queue from the content's word pairs, replacing any earlier queue.
        mShowingQueueList = getList(contentItem.getWordPairs());
    }

    public List<ComposePairUiModel> getUiDataList() {
        return mUiDataList;
    }

    public List<Pair<String, String>> getShowingQueueList() {
        return mShowingQueueList;
    }

    /**
     * Builds one ui entry for each map value, in the map's iteration order, keyed by the item's
     * pair id. Only the first localized meaning is used as the translation, so that list must not
     * be empty.
     */
    public void setWordsMap(Map<String, WordInnerItem> wordsMap) {
        mUiDataList = new ArrayList<>();
        for (Map.Entry<String, WordInnerItem> entry : wordsMap.entrySet()) {
            WordInnerItem wordItem = entry.getValue();
            mUiDataList.add(new ComposePairUiModel(wordItem.getWordPairItemId(),
                    wordItem.getWordPairOrigin(),
                    wordItem.getLocalizedMeanings().get(0),
                    wordItem.getWordAudioUrl()));
        }
    }

    /**
     * Uses the first two strings of each inner list as the pair, so each list needs at least two
     * entries; any further entries are ignored.
     */
    private List<Pair<String, String>> getList(List<List<String>> wordPairs) {
        List<Pair<String, String>> result = new ArrayList<>();
        for (List<String> list : wordPairs) {
            Pair<String, String> pair = new Pair<>(list.get(0), list.get(1));
            result.add(pair);
        }
        return result;
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposePairsExercise> {

        @Override
        public ComposePairsExercise createFromParcel(Parcel in) {
            return new ComposePairsExercise(in);
        }

        @Override
        public ComposePairsExercise[] newArray(int size) {
            return new ComposePairsExercise[size];
        }
    }
}
