/*
 * Drives a pair-matching exercise by building a left column of origin words and a right column of
 * translations, then matching items by their shared id. A first click marks an item PRESSED and
 * remembers it, and a second click on the other side compares the two ids. A hint reveals a
 * partner and counts as a mistake. Effects go out through DataCallback, while each item's own
 * state records what is still open. After most actions a timer blocks input for a short time, and
 * clicks or hints during that time are dropped.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.CountDownTimer;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ComposePairsComplexModel {

    /**
     * Receives the UI effects: visual state changes, counted mistakes, audio playback and the end
     * of the exercise.
     */
    public interface DataCallback {
        void setState(ComposePairVisibleItem item, @ComposePairItemState int type);

        void makeMistake();

        void playAudio(String url, boolean isLast);

        void finishExercise();
    }

    private final List<ComposePairVisibleItem> mLeftList;
    private final List<ComposePairVisibleItem> mRightList;
    private final DataCallback mDataCallback;
    /**
     * The item chosen first in the current attempt, or null when no attempt is open. It is cleared
     * after every comparison that passes its checks.
     */
    private ComposePairVisibleItem mFirstOfPairItem;
    /**
     * Set while a block timer runs; while it is true, clicks and hints are ignored.
     */
    private boolean mIsUiBlocked;

    /**
     * Block durations in milliseconds: after a hint, after a correct match, after a first click,
     * and after a wrong match.
     */
    public static final int HINT_TIME_MILLIS = 1000;
    public static final int CORRECT_ANSWER_TIME_MILLIS = 300;
    public static final int CORRECT_ANSWER_TIME_COOL_DOWN_MILLIS = 100;
    public static final int WRONG_ANSWER_TIME_MILLIS = 600;

    public ComposePairsComplexModel(List<Pair<String, String>> showingQueueList,
                                    List<ComposePairUiModel> uiDataList,
                                    DataCallback dataCallback) {
        mDataCallback = dataCallback;
        mLeftList = new ArrayList<>();
        mRightList = new ArrayList<>();
        fillLists(showingQueueList, uiDataList);
    }

    public List<ComposePairVisibleItem> getLeftList() {
        return mLeftList;
    }

    public List<ComposePairVisibleItem> getRightList() {
        return mRightList;
    }

    public void onHintClicked() {
        if (mIsUiBlocked) {
            return;
        }
        onHintClickedInternal();
    }

    /**
     * Does nothing unless both lists still hold an INITIAL item. Otherwise it hints the partner of
     * the pressed item, or a whole pair when nothing is pressed.
     */
    private void onHintClickedInternal() {
        if (!isTherePairInitialState()) {
            return;
        }
        if (mFirstOfPairItem == null) {
            showRandomPair();
        } else {
            showThePairOfFirstItem();
        }
    }

    /**
     * Picks the first INITIAL left item in list order and highlights it together with the right
     * item that has the same id.
     */
    private void showRandomPair() {
        ComposePairVisibleItem firstRandomOnlyItem = null;
        ComposePairVisibleItem secondRandomOnlyItem = null;

        for (ComposePairVisibleItem item: mLeftList) {
            if (item.getState() == ComposePairItemState.INITIAL) {
                firstRandomOnlyItem = item;
                break;
            }
        }

        if (firstRandomOnlyItem != null) {
            for (ComposePairVisibleItem item : mRightList) {
                if (item.getId().equals(firstRandomOnlyItem.getId())) {
                    secondRandomOnlyItem = item;
                    break;
                }
            }
        }

        if (firstRandomOnlyItem != null && secondRandomOnlyItem != null) {
            // Only the callback is told about HINT; the items' own states stay INITIAL, so they
            // can still be clicked.
            mDataCallback.setState(firstRandomOnlyItem, ComposePairItemState.HINT);
            mDataCallback.setState(secondRandomOnlyItem, ComposePairItemState.HINT);
            mDataCallback.makeMistake();
            blockUi(HINT_TIME_MILLIS);
        }
    }

    private void showThePairOfFirstItem() {
        ComposePairVisibleItem itemToShow = null;
        if (mFirstOfPairItem.getLeft()) {
            for (ComposePairVisibleItem item : mRightList) {
                if (mFirstOfPairItem.getId().equals(item.getId())) {
                    itemToShow = item;
                    break;
                }
            }
        } else {
            for (ComposePairVisibleItem item : mLeftList) {
                if (mFirstOfPairItem.getId().equals(item.getId())) {
                    itemToShow = item;
                    break;
                }
            }
        }
        if (itemToShow != null) {
            mDataCallback.setState(itemToShow, ComposePairItemState.HINT);
            mDataCallback.makeMistake();
            blockUi(HINT_TIME_MILLIS);
        }
    }

    private void blockUi(int time) {
        mIsUiBlocked = true;
        // Ticks every half period are ignored, and only onFinish clears the block. A hint, for
        // example, blocks for 1000 ms with a tick at 500 ms.
        new CountDownTimer(time, time/2) {

            @Override
            public void onTick(long l) {
                //ignore
            }

            @Override
            public void onFinish() {
                mIsUiBlocked = false;
            }
        }.start();
    }

    private boolean isTherePairInitialState() {
        return findInitialStateItem(mLeftList) && findInitialStateItem(mRightList);
    }

    private boolean findInitialStateItem(List<ComposePairVisibleItem> list) {
        for (ComposePairVisibleItem item:
             list) {
            if (item.getState() == ComposePairItemState.INITIAL) {
                return true;
            }
        }
        return false;
    }

    public void onItemClicked(ComposePairVisibleItem item) {
        if (mIsUiBlocked) {
            return;
        }
        onItemClickedInternal(item);
    }

    private void onItemClickedInternal(ComposePairVisibleItem item) {
        // Items that are no longer INITIAL, such as the pressed item or matched items, are
        // ignored.
        if (item.getState() != ComposePairItemState.INITIAL) {
            return;
        }

        if (mFirstOfPairItem == null) {
            mFirstOfPairItem = item;
            item.setState(ComposePairItemState.PRESSED);
            mDataCallback.setState(item, ComposePairItemState.PRESSED);
            // Blocks input for 100 ms, so a second click within that time is dropped.
            blockUi(CORRECT_ANSWER_TIME_COOL_DOWN_MILLIS);
        } else {
            compareItems(mFirstOfPairItem, item);
        }
    }

    private void compareItems(ComposePairVisibleItem item1, ComposePairVisibleItem item2) {
        // A comparison needs a pressed first item and an INITIAL second item on the opposite side.
        // Otherwise nothing changes and the first item stays selected.
        if (item1.getState() != ComposePairItemState.PRESSED
            || item2.getState() != ComposePairItemState.INITIAL
            || item1.getLeft() == item2.getLeft()) {
            return;
        }

        boolean isCorrect = item1.getId().equals(item2.getId());
        @ComposePairItemState int wrongCorrect = isCorrect ? ComposePairItemState.CORRECT : ComposePairItemState.WRONG;

        mDataCallback.setState(item1, wrongCorrect);
        mDataCallback.setState(item2, wrongCorrect);

        // A match blocks input for 300 + 100 = 400 ms, a miss for 600 ms.
        blockUi(isCorrect
                ? CORRECT_ANSWER_TIME_MILLIS + CORRECT_ANSWER_TIME_COOL_DOWN_MILLIS
                : WRONG_ANSWER_TIME_MILLIS);

        if (wrongCorrect == ComposePairItemState.WRONG) {
            mDataCallback.makeMistake();
        } else {
            // The pair has to be marked CORRECT before the check below, so that the pair just
            // matched no longer counts as open.
            setItemStateCorrect(item1.getId());
            boolean isLast = !isTherePairInitialState();
            // With a voice URL, the callback gets the audio and a flag saying whether this was the
            // last pair. Without one, the exercise ends here only if this was the last pair.
            if (!StringUtils.isEmpty(item1.getVoiceUrl())) {
                mDataCallback.playAudio(item1.getVoiceUrl(), isLast);
            } else if (isLast) {
                mDataCallback.finishExercise();
            }
        }
        mFirstOfPairItem = null;
    }

    private void setItemStateCorrect(String id) {
        setItemState(id, mLeftList);
        setItemState(id, mRightList);
    }

    /**
     * Only the first item with this id on the given side is marked.
     */
    private void setItemState(String id, List<ComposePairVisibleItem> list) {
        for (ComposePairVisibleItem item : list) {
            if (item.getId().equals(id)) {
                item.setState(ComposePairItemState.CORRECT);
                break;
            }
        }
    }

    /**
     * Each queue pair is split into a left id and a right id, so each column keeps its own order.
     * For the queue (a, b), (b, a) the left column shows a then b and the right column shows b
     * then a.
     */
    private void fillLists(List<Pair<String, String>> showingQueueList,
                           List<ComposePairUiModel> uiDataList) {
        List<String> leftIdList = new ArrayList<>();
        List<String> rightIdList = new ArrayList<>();

        for (Pair<String, String> pair : showingQueueList) {
            leftIdList.add(pair.first);
            rightIdList.add(pair.second);
        }

        for (int i = 0; i < leftIdList.size(); i++) {
            ComposePairVisibleItem item = getLeftItem(leftIdList.get(i), uiDataList, i);
            mLeftList.add(item);
        }

        for (int i = 0; i < rightIdList.size(); i++) {
            ComposePairVisibleItem item = getRightItem(rightIdList.get(i), uiDataList, i);
            mRightList.add(item);
        }
    }

    /**
     * Builds a right-column item that shows the translation, with its index as position. Returns
     * null when no ui entry has this id.
     */
    private ComposePairVisibleItem getRightItem(String id, List<ComposePairUiModel> uiList, int position) {
        for (ComposePairUiModel dataItem : uiList) {
            if (id.equals(dataItem.getId())) {
                return new ComposePairVisibleItem(
                        id,
                        dataItem.getTranslation(),
                        position,
                        false,
                        ComposePairItemState.INITIAL,
                        dataItem.getAudioUrl());
            }
        }
        return null;
    }

    /**
     * Same as getRightItem, but the item shows the origin text and is marked as left.
     */
    private ComposePairVisibleItem getLeftItem(String id, List<ComposePairUiModel> uiList, int position) {
        for (ComposePairUiModel dataItem : uiList) {
            if (id.equals(dataItem.getId())) {
                return new ComposePairVisibleItem(
                        id,
                        dataItem.getOrigin(),
                        position,
                        true,
                        ComposePairItemState.INITIAL,
                        dataItem.getAudioUrl());
            }
        }
        return null;
    }
}
