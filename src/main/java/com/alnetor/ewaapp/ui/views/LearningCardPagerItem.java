/*
 * Hosts one learning card on a pager page. It inflates the page layout into itself, forwards the
 * word model to the inner LearningCardView and reports where the card's origin face sits.
 */
package com.alnetor.ewaapp.ui.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public class LearningCardPagerItem extends LinearLayout {

    private WordViewModel mModel;
    private LearningCardView mCardView;

    public LearningCardPagerItem(Context context) {
        super(context);
        init();
    }

    public LearningCardPagerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LearningCardPagerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LearningCardPagerItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Every constructor calls this. The layout must give pageLayout a LayoutTransition, because
     * the result is used without a null check. Enabling CHANGING makes children's size changes
     * animate, not only adds and removes.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.pager_item_learning_card, this);
        ViewGroup pageLayout = (ViewGroup) view.findViewById(R.id.pageLayout);
        mCardView = (LearningCardView) view.findViewById(R.id.cardView);
        LayoutTransition layoutTransition = pageLayout.getLayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
    }

    public void setModel(WordViewModel model) {
        this.mModel = model;
        mCardView.setModel(model);
    }

    public WordViewModel getModel() {
        return mModel;
    }

    /**
     * Adds the card's top within its parent to the origin face's top within the card. For example,
     * 40 + 12 gives 52 px in the card parent's coordinates.
     */
    public int getOriginCardTop() {
        return mCardView.getTop() + mCardView.getOriginCardTop();
    }
}
