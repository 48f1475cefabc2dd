/*
 * Shows word cards in a ViewPager. Each card is a new WordPagerItemView, and mViews records it by
 * position so that neighbouring cards can be animated. A swipe up reports the card as known and a
 * swipe down as learning; after a delay dismiss slides the neighbouring cards toward the dismissed
 * slot and then passes the card's model to onDismissed. Edits to the model list run under mLock,
 * each edit is followed by notifyDataSetChanged, and selectedItem tracks the card whose selected
 * flag setSelectedPage last set.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.views.WordPagerItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WordsPagerAdapter extends PagerAdapter {
    /*
     * Edits of the model list are synchronized on this lock object
     * */
    private final Object mLock = new Object();

    private List<WordCardViewModel> mModels;
    private WordCardViewModel selectedItem = null;
    /**
     * Maps a position to its live card view; filled in prepareWordCardView, emptied in
     * destroyItem, and read by dismiss to find the cards on either side.
     */
    private SparseArray<View> mViews;
    /**
     * Added to a card's width to get how far a neighbour must slide to fill a dismissed slot.
     */
    private int mPagerMargin;
    private OnWordsPagerAdapterEventListener mListener;

    public WordsPagerAdapter(int pagerMargin) {
        mViews = new SparseArray<>();
        mPagerMargin = pagerMargin;
        mModels = new ArrayList<>();
    }

    public void setOnWordsPagerAdapterEventListener(OnWordsPagerAdapterEventListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the card view itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return prepareWordCardView(container, position, mModels.get(position));
    }

    /**
     * Prefers the next card (position + 1) and falls back to the previous one; with neither,
     * nothing slides and onActionDismiss is skipped, but onDismissed still fires below.
     */
    private void dismiss(final int position) {
        int edgePosition = 0;
        if (mViews.get(position + 1) != null) {
            edgePosition = 1;
        } else if (mViews.get(position - 1) != null) {
            edgePosition = -1;
        }
        if (edgePosition != 0) {
            View edgeView = mViews.get(position + edgePosition);
            // Example: width 300 and margin 20 give dx = 320, negated to -320 in left-to-right
            // layout; edgePosition 1 then yields translateX = -320 (next card moves left), and -1
            // yields +320.
            int dx = edgeView.getWidth() + mPagerMargin;
            dx = edgeView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? -1 * dx : dx;
            int translateX = edgePosition * dx;

            // Only the slide has an explicit 250 ms duration; alpha and scale animate back to 1 so
            // the card ends fully visible at normal size.
            ValueAnimator edgeViewAnim = ObjectAnimator.ofFloat(edgeView,
                    View.TRANSLATION_X.getName(), edgeView.getTranslationX(), translateX)
                    .setDuration(250);
            ValueAnimator edgeAlphaAnim = ObjectAnimator.ofFloat(edgeView,
                    View.ALPHA.getName(), edgeView.getAlpha(), 1f);
            ValueAnimator edgeScaleAnimY = ObjectAnimator.ofFloat(edgeView,
                    View.SCALE_Y.getName(), edgeView.getScaleY(), 1);
            ValueAnimator edgeScaleAnim = ObjectAnimator.ofFloat(edgeView,
                    View.SCALE_X.getName(), edgeView.getScaleX(), 1);
            edgeScaleAnim.start();
            edgeScaleAnimY.start();
            edgeAlphaAnim.start();
            edgeViewAnim.start();

            // The card two places away on the same side follows with the same translation and
            // takes on the alpha and scale the edge card has when these animators are built.
            View neighborView = null;
            if (edgePosition == 1 && mViews.get(position + 2) != null) {
                neighborView = mViews.get(position + 2);
            } else if (edgePosition == -1 && mViews.get(position - 2) != null) {
                neighborView = mViews.get(position - 2);
            }

            if (neighborView != null) {
                ValueAnimator neighborViewAnim = ObjectAnimator.ofFloat(neighborView,
                        View.TRANSLATION_X.getName(), neighborView.getTranslationX(), translateX)
                        .setDuration(250);
                ValueAnimator neighborAlphaAnim = ObjectAnimator.ofFloat(neighborView,
                        View.ALPHA.getName(), neighborView.getAlpha(), edgeView.getAlpha());
                ValueAnimator neighborScaleAnimY = ObjectAnimator.ofFloat(neighborView,
                        View.SCALE_Y.getName(), neighborView.getScaleY(), edgeView.getScaleY());
                ValueAnimator neighborScaleAnim = ObjectAnimator.ofFloat(neighborView,
                        View.SCALE_X.getName(), neighborView.getScaleX(), edgeView.getScaleX());
                neighborScaleAnim.start();
                neighborScaleAnimY.start();
                neighborAlphaAnim.start();
                neighborViewAnim.start();
            }
            if (mListener != null) {
                mListener.onActionDismiss();
            }
        }
        if (mListener != null) {
            View currentView = mViews.get(position);
            // The tag holds the card set in prepareWordCardView, so the model is read from the
            // view and not from a list position that may have shifted.
            WordCardViewModel model = (WordCardViewModel) currentView.getTag();
            long animTime = currentView.animate().getDuration();
            // Delays the callback by the view's animator duration.
            currentView.postDelayed(() -> mListener.onDismissed(model), animTime);
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Removing the entry keeps dismiss from animating a view the pager has already discarded.
        mViews.remove(position);
    }

    public void setWords(Collection<WordCardViewModel> wordCards) {
        synchronized (mLock) {
            mModels.clear();
            mModels.addAll(wordCards);
            // Points selectedItem at the first card but does not set its selected flag; only
            // setSelectedPage sets flags.
            selectedItem = mModels.size() > 0 ? mModels.get(0) : null;
        }
        notifyDataSetChanged();
    }

    public void addWords(Collection<WordCardViewModel> wordCards) {
        synchronized (mLock) {
            // LinkedHashSet keeps the current order, appends only unseen cards and drops equal
            // ones, e.g. [A, B] plus [B, C] gives [A, B, C].
            Set<WordCardViewModel> mergedItems = new LinkedHashSet<>(mModels);
            mergedItems.addAll(wordCards);
            mModels.clear();
            mModels.addAll(mergedItems);
        }
        notifyDataSetChanged();
    }

    public void addWord(WordCardViewModel word) {
        if (mModels.contains(word)) return;
        synchronized (mLock) {
            // New cards go to the front, shifting every existing card up one position.
            mModels.add(0, word);
        }
        notifyDataSetChanged();
    }

    public void removeWord(WordCardViewModel word) {
        if (!mModels.contains(word)) return;
        synchronized (mLock) {
            mModels.remove(word);
        }
        notifyDataSetChanged();
    }

    public int indexOf(WordCardViewModel word) {
        return mModels.indexOf(word);
    }

    public boolean isEmpty() {
        return getCount() <= 0;
    }

    public interface OnWordsPagerAdapterEventListener {
        void onDismissed(WordCardViewModel item);

        void onActionUp(float positionOffset);

        void onActionMove(float positionOffset, int direction);

        void onActionDismiss();

        void onAllMaterialsSelected();

        void onSetAsKnown(WordCardViewModel item);

        void onSetAsLearning(WordCardViewModel item);
    }

    public void setSelectedPage(int currentItem) {
        // Clamps into 0..size-1; with 3 cards, 5 becomes 2 and -1 becomes 0.
        if (currentItem >= mModels.size() - 1) {
            currentItem = mModels.size() - 1;
        }
        if (currentItem < 0) {
            currentItem = 0;
        }
        // An empty list notifies the listener instead, so a listener must be set before this is
        // called once the list is empty.
        if (mModels.size() != 0) {
            if (selectedItem != null) {
                // Clears the previous card's flag before setting the new one, so this path leaves
                // one card flagged.
                selectedItem.selected = false;
            }
            selectedItem = mModels.get(currentItem);
            selectedItem.selected = true;
        } else {
            mListener.onAllMaterialsSelected();
        }
    }

    public WordCardViewModel getSelectedItem() {
        return selectedItem;
    }

    private View prepareWordCardView(ViewGroup container, final int position, WordCardViewModel card) {
        WordPagerItemView view = new WordPagerItemView(container.getContext());
        // Drag events are forwarded as they are; swipes report the card's new status and then
        // schedule dismiss for the position captured when this view was created.
        view.setOnViewListener(new WordPagerItemView.OnViewListener() {
            @Override
            public void onActionUp(float positionOffset) {
                if (mListener != null) {
                    mListener.onActionUp(positionOffset);
                }
            }

            @Override
            public void onActionMove(float positionOffset, int direction) {
                if (mListener != null) {
                    mListener.onActionMove(positionOffset, direction);
                }
            }

            @Override
            public void onSwipeUp() {
                if (mListener != null) {
                    mListener.onSetAsKnown(card);
                }
                // Swipe up waits for the view's animator duration before dismissing, while swipe
                // down waits a fixed 300 ms.
                long animTime = view.animate().getDuration();
                view.postDelayed(() -> dismiss(position), animTime);
            }

            @Override
            public void onSwipeDown() {
                if (mListener != null) {
                    mListener.onSetAsLearning(card);
                }
                view.postDelayed(() -> {
                    int currentPos = position;
                    dismiss(currentPos);
                }, 300);
            }
        });
        view.setModel(card);
        view.setTag(card);
        container.addView(view);
        // Registered so dismiss can find this view by position.
        mViews.put(position, view);
        return view;
    }

}
