package com.alnetor.ewaapp.infiniteviewpager.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alnetor.ewaapp.infiniteviewpager.internal.PageModel;

import timber.log.Timber;

/**
 * {@link PagerAdapter} that is inherited by adapters used in {@link InfiniteViewPager}
 *
 * A PagerAdapter used with the {@link InfiniteViewPager} must inherit from this class.
 */
public abstract class InfinitePagerAdapter<T> extends PagerAdapter {

    // at any point in time there are 3 pages, previous page, current page, and next page
    protected PageModel<T>[] mPageModels;
    /**
     * Written only through setInfinite; nothing in this class reads it.
     */
    protected boolean mInfinite;
    private T mCurrentIndicator;

    public InfinitePagerAdapter(T currentIndicator) {
        mCurrentIndicator = currentIndicator;
        // Always three slots: 0 previous, 1 current, 2 next. A slot stays null until
        // instantiateItem fills it.
        mPageModels = new PageModel[3];
    }


    /**
     * Pass in a boolean to indicate if the ViewPager using this adapter is an infinite viewpager.
     *
     * @param infinite true/false
     */
    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public final int getCount() {
        // Fixed at three, so the pager only ever holds previous, current and next. The real data
        // size comes from getRealCount.
        return 3;
    }

    /**
     * Creates the page for the given position and adds its parent view to the container.
     *
     * The param position is not the InfinitePagerAdapter get position method.
     * If you want to the (current/previous/next) indicator from the param position,
     * use getIndicatorFromPagePosition
     *
     * @param container Root layout for the viewPager
     * @param position either 0, 1 or 2, representing the previous, current or next page
     * @return The PageModel created for the page
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PageModel<T> pageModel = createPageModel(position);
        // Kept so fillPage and movePageContents can reuse this page's parent view instead of
        // having the pager recreate the page.
        mPageModels[position] = pageModel;
        container.addView(pageModel.getParentView());

        return pageModel;
    }

    public abstract T getNextIndicator();

    public abstract T getPreviousIndicator();

    public abstract boolean hasNextIndicator();

    public abstract boolean hasPreviousIndicator();

    public abstract int getRealCount();

    public abstract ViewGroup instantiateItem(T indicator);

    /**
     * Rebuilds the page at position from the current indicators while keeping that page's parent
     * view attached. A throwaway page is built, its children are moved over, and its indicator is
     * copied.
     */
    void fillPage(int position) {
        PageModel<T> existingModel = mPageModels[position];
        PageModel<T> newModel = createPageModel(position);
        if (existingModel == null || newModel == null) {
            Timber.w("fillPage no model found %s %s", existingModel, newModel);
        } else {
            existingModel.removeAllChildren();
            // move contents into existing model
            for (View child : newModel.getChildren()) {
                // A View has only one parent, so the child is detached from the throwaway page
                // before it joins the kept one.
                newModel.removeViewFromParent(child);
                existingModel.addChild(child);
            }
            // mark indicator
            mPageModels[position].setIndicator(newModel.getIndicator());
        }
    }

    private PageModel<T> createPageModel(int position) {
        T indicator = getIndicatorFromPagePosition(position);
        ViewGroup pageRoot = instantiateItem(indicator);
        return new PageModel<>(pageRoot, indicator);
    }

    protected final T getCurrentIndicator() {
        return mCurrentIndicator;
    }

    public T getIndicatorFromPagePosition(int position) {
        switch(position) {
            case 0:
                return getPreviousIndicator();
            case 1:
                return getCurrentIndicator();
            case 2:
                return getNextIndicator();
            default:
                // Any position outside 0 to 2 yields null, and instantiateItem(T) then receives
                // that null.
                return null;
        }
    }

    /**
     * Specifically made to move page contents without reloading pages
     */
    void movePageContents(int fromPosition, int toPosition) {
        PageModel<T> fromPage = mPageModels[fromPosition];
        PageModel<T> toPage = mPageModels[toPosition];

        if (fromPage == null || toPage == null) {
            Timber.w("fillPage no model found %s, %s", fromPage, toPage);
        } else {
            // The target's old children are dropped before the move, so the order of calls decides
            // which page's contents survive.
            toPage.removeAllChildren();

            // move contents into existing model
            for (View child : fromPage.getChildren()) {
                fromPage.removeViewFromParent(child);
                toPage.addChild(child);
            }
            // mark indicator
            mPageModels[toPosition].setIndicator(fromPage.getIndicator());
        }
    }

    /**
     * Remove all children from all pages in this adapter
     */
    void reset() {
        // Assumes all three slots are instantiated; a null slot throws NullPointerException.
        for (PageModel<T> pageModel : mPageModels) {
            pageModel.removeAllChildren();
        }
    }

    /**
     * Reset current indicator
     *
     * @param indicator Object that represents the current indicator
     */
    void setCurrentIndicator(T indicator) {
        mCurrentIndicator = indicator;
    }

    public String getStringRepresentation(T indicator) {
        // By default the saved form is empty and convertToIndicator ignores it, so a restore keeps
        // the current indicator unless both methods are overridden.
        return "";
    }

    public T convertToIndicator(String representation) {
        return getCurrentIndicator();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the parent view leaves the container. The PageModel stays in mPageModels and can
        // still be refilled.
        PageModel bindingModel = (PageModel) object;
        container.removeView(bindingModel.getParentView());
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity with the parent view that instantiateItem added.
        PageModel bindingModel = (PageModel) object;
        return view == bindingModel.getParentView();
    }

    private void printPageModels(String msg) {
        for (int i = 0; i < 3; i++) {
            printPageModel(msg, mPageModels[i], i);
        }
    }

    private void printPageModel(String msg, PageModel pageModel, int position) {
        Timber.d("%s: ModelPos %s, indicator %s, Childcount %s viewChildCount %s tag %s",
                msg, position, pageModel.getIndicator(), pageModel.getChildren().size(),
                pageModel.getParentView().getChildCount(), pageModel.getParentView().getTag());
    }
}
