/*
 * Shows an unbounded run of pages with only three slots: slot 0 holds the previous page, slot 1
 * the current page and slot 2 the next page of an InfinitePagerAdapter. When a swipe settles on an
 * outer slot, page views move between slots, the adapter's current indicator advances, the emptied
 * outer slot is rebuilt and the pager jumps back to slot 1 without animation. The current
 * indicator is saved in and restored from the instance state, and OnInfinitePageChangeListener
 * receives scroll and selection events.
 */
package com.alnetor.ewaapp.infiniteviewpager.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.alnetor.ewaapp.infiniteviewpager.internal.Constants;

import timber.log.Timber;

public class InfiniteViewPager extends RtlViewPager {

    public InfiniteViewPager(Context context) {
        this(context, null);
    }

    public InfiniteViewPager(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Last selected slot. It starts at 1 so the pager first opens on the current page, and the
     * idle handler reads it.
     */
    private int mCurrPosition = 1;
    private OnInfinitePageChangeListener mListener;

    @Override
    public Parcelable onSaveInstanceState() {
        InfinitePagerAdapter pagerAdapter = (InfinitePagerAdapter) getAdapter();
        if (pagerAdapter == null) {
            Timber.d("onSaveInstanceState adapter == null");
            return super.onSaveInstanceState();
        } else {
            // Wraps the view's own state under super_state and the adapter's string for the
            // current indicator under adapter_state. onRestoreInstanceState reads the same keys.
            Bundle bundle = new Bundle();
            bundle.putParcelable("super_state", super.onSaveInstanceState());
            bundle.putString("adapter_state", pagerAdapter.getStringRepresentation(pagerAdapter.getCurrentIndicator()));
            return bundle;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        InfinitePagerAdapter pagerAdapter = (InfinitePagerAdapter) getAdapter();
        if (pagerAdapter == null) {
            if (Constants.DEBUG) {
                Timber.w("onRestoreInstanceState adapter == null");
            }
            // With no adapter the indicator cannot be restored, but a Bundle from
            // onSaveInstanceState is still unwrapped so the superclass gets its own state.
            if (state instanceof Bundle) {
                Bundle bundle = (Bundle) state;
                super.onRestoreInstanceState(bundle.getParcelable("super_state"));
            } else {
                super.onRestoreInstanceState(state);
            }
            return;
        } else {
            if (state instanceof Bundle) {
                Bundle bundle = (Bundle) state;
                // Unless the adapter overrides getStringRepresentation and convertToIndicator, the
                // conversion returns the current indicator, so the restore leaves it unchanged.
                pagerAdapter.setCurrentIndicator(pagerAdapter.convertToIndicator(
                        bundle.getString("adapter_state")));
                super.onRestoreInstanceState(bundle.getParcelable("super_state"));
            } else {
                super.onRestoreInstanceState(state);
            }
        }
    }

    private void initInfiniteViewPager() {
        // Opens on the last selected slot, which is slot 1, the current page, the first time.
        setCurrentItem(mCurrPosition);

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                if (mListener != null && getAdapter() != null) {
                    InfinitePagerAdapter pagerAdapter = (InfinitePagerAdapter) getAdapter();
                    mListener.onPageScrolled(pagerAdapter.getCurrentIndicator(),
                            positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int pos) {
                // Kept for the idle handler. The listener gets the indicator of the selected slot
                // before any re-centring.
                mCurrPosition = pos;
                if (getAdapter() != null) {
                    InfinitePagerAdapter pagerAdapter = (InfinitePagerAdapter) getAdapter();
                    if (!pagerAdapter.hasNextIndicator()) {
                        pagerAdapter.setInfinite(true);
                    }
                    if (mListener != null) {
                        mListener.onPageSelected(pagerAdapter.getIndicatorFromPagePosition(pos));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }

                InfinitePagerAdapter pagerAdapter = (InfinitePagerAdapter) getAdapter();
                if (pagerAdapter == null) {
                    return;
                }

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // re-centre on the middle page unless we are on the first page with nothing before it
                    boolean toSetCurrentItem = true;

                    // On slot 0 the pager re-centres only if an earlier page exists; otherwise it
                    // stays on slot 0.
                    if (mCurrPosition == 0) {
                        toSetCurrentItem = pagerAdapter.hasPreviousIndicator();
                        if (toSetCurrentItem) {
                            // Slot 1 must move to slot 2 before slot 0 overwrites slot 1. With A,
                            // B, C in slots 0 to 2 and B current, slot 2 gets B, slot 1 gets A, A
                            // becomes current, and fillPage(0) builds the page before A.
                            pagerAdapter.movePageContents(1, 2);
                            pagerAdapter.movePageContents(0, 1);

                            pagerAdapter.setCurrentIndicator(pagerAdapter.getPreviousIndicator());
                            pagerAdapter.fillPage(0);
                        }
                    }

                    if (mCurrPosition == 2) {
                        // Mirror of the left case: slot 0 gets B, slot 1 gets C, C becomes
                        // current, and fillPage(2) builds the page after C. The indicator is set
                        // before fillPage because fillPage takes its indicator from
                        // getIndicatorFromPagePosition.
                        pagerAdapter.movePageContents(1, 0);
                        pagerAdapter.movePageContents(2, 1);

                        pagerAdapter.setCurrentIndicator(pagerAdapter.getNextIndicator());
                        pagerAdapter.fillPage(2);
                    }

                    if (toSetCurrentItem) {
                        // Jumping without animation leaves the shown content unchanged, because
                        // slot 1 now holds the page the user swiped to.
                        setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * Reset the viewPager to start at the page specified
     *
     * @param indicator Object that represents the current indicator
     */
    public final void setCurrentIndicator(Object indicator) {
        PagerAdapter _adapter = getAdapter();
        if (_adapter == null) {
            return;
        }

        InfinitePagerAdapter adapter = (InfinitePagerAdapter) _adapter;
        // An indicator of a different class from the current one is ignored without any message.
        if (adapter.getCurrentIndicator().getClass() != indicator.getClass()) {
            return;
        }

        // All three slots are emptied and then refilled around the new indicator, keeping the page
        // containers the pager already holds.
        adapter.reset();
        adapter.setCurrentIndicator(indicator);
        for (int i = 0; i < 3; i++) {
            adapter.fillPage(i);
        }
    }

    @Override
    public final void setOffscreenPageLimit(int limit) {
        // Only the value already in effect is accepted; any other limit throws, so the three-slot
        // layout keeps its offscreen limit.
        if (limit != getOffscreenPageLimit()) {
            throw new RuntimeException("OffscreenPageLimit cannot be changed.");
        }

        super.setOffscreenPageLimit(limit);
    }

    /**
     * Sets the adapter, which must be an {@link InfinitePagerAdapter}.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter also fails this check. Once the adapter is set, the pager moves to slot 1
        // and attaches its re-centring listener.
        if (!(adapter instanceof InfinitePagerAdapter)) {
            throw new IllegalArgumentException("Adapter should be an instance of InfinitePagerAdapter.");
        }

        super.setAdapter(adapter);
        initInfiniteViewPager();
    }

    /**
     * Sets a listener to handle page scroll callbacks.
     *
     * @param listener OnInfinitePageChangeListener
     */
    public void setOnInfinitePageChangeListener(OnInfinitePageChangeListener listener) {
        mListener = listener;
    }

    public interface OnInfinitePageChangeListener {
        void onPageScrolled(Object nextIndicator, float positionOffset, int positionOffsetPixels);
        void onPageSelected(Object newIndicator);
        void onPageScrollStateChanged(int state);
    }
}
