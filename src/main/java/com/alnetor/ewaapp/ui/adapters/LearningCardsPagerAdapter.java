/*
 * Supplies word cards to an infinite pager whose page keys are integer indices into mModels. The
 * next and previous indices wrap around the ends of the list, and when the inherited mInfinite
 * flag is off, hasNextIndicator and hasPreviousIndicator report false at the wrap point.
 * setSelectedPage enables only the card at the selected index and calls the listener when that
 * card was not already enabled. updateWords merges new words into the list without duplicates.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.alnetor.ewaapp.infiniteviewpager.view.InfinitePagerAdapter;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.LearningCardPagerItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LearningCardsPagerAdapter extends InfinitePagerAdapter<Integer> {

    private WordCardSelectedListener listener;

    public LearningCardsPagerAdapter(Context context, Integer currentPosition) {
        super(currentPosition);
        mContext = context;
    }

    private final Object mLock = new Object();

    private Context mContext;

    private List<WordViewModel> mModels = new ArrayList<>();

    @Override
    public Integer getNextIndicator() {
        Integer currentIndicator = getCurrentIndicator();
        // Example with 3 words: current index 2 gives 3, which is not below 3, so next wraps to 0.
        if (currentIndicator + 1 < mModels.size()) {
            return currentIndicator + 1;
        } else {
            return 0;
        }
    }

    @Override
    public Integer getPreviousIndicator() {
        Integer currentIndicator = getCurrentIndicator();
        if (currentIndicator - 1 > -1) {
            return currentIndicator - 1;
        } else {
            return mModels.size() - 1;
        }
    }

    @Override
    public boolean hasPreviousIndicator() {
        Integer previousIndicator = getPreviousIndicator();
        // In non-infinite mode, a previous index equal to the last position means the current
        // index is 0 and the step would wrap, so no previous page is reported.
        return mInfinite || (!mInfinite && previousIndicator != mModels.size() - 1);
    }

    @Override
    public boolean hasNextIndicator() {
        Integer nextIndicator = getNextIndicator();
        return mInfinite || (!mInfinite && nextIndicator != 0);
    }

    @Override
    public ViewGroup instantiateItem(Integer itemIndicator) {
        WordViewModel model = mModels.get(itemIndicator);
        LearningCardPagerItem item = new LearningCardPagerItem(mContext);
        item.setModel(model);
        return item;
    }

    public void setOnWordCardSelectedListener(WordCardSelectedListener listener) {
        this.listener = listener;
    }

    public void updateWords(Collection<WordViewModel> models) {
        synchronized (mLock) {
            // The LinkedHashSet keeps the existing order, appends new words at the end and drops
            // any that are already present by equals.
            Set<WordViewModel> viewModels = new LinkedHashSet<>(mModels);
            viewModels.addAll(models);
            mModels.clear();
            mModels.addAll(viewModels);
        }

        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getCount() <= 0;
    }


    @Override
    public int getRealCount() {
        return mModels.size();
    }

    public void setSelectedPage(Object selectedIndicator) {
        for (int i = 0; i < mModels.size(); i++) {
            WordViewModel model = mModels.get(i);
            // The check runs before setEnabled, so isEnabled() still shows the old state, and
            // selecting an already enabled card does not call the listener again.
            if (listener != null && selectedIndicator.equals(i) && !model.isEnabled()) {
                listener.onVordCardSelected(model);
            }
            model.setEnabled(selectedIndicator.equals(i));
        }
    }

    public interface WordCardSelectedListener {
        void onVordCardSelected(WordViewModel wordViewModel);
    }
}
