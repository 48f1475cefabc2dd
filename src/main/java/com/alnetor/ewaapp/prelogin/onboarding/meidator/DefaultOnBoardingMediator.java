/*
 * Holds the registered step items and, on a press, updates the state of every one of them so that
 * the pressed item alone ends up selected.
 */
package com.alnetor.ewaapp.prelogin.onboarding.meidator;

import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultOnBoardingMediator implements OnBoardingMediator<OnBoardingStepBean> {

    private final List<OnBoardingStepItem<OnBoardingStepBean>> mItems = new ArrayList<>();

    public void addItem(OnBoardingStepItem<OnBoardingStepBean> item){
        mItems.add(item);
    }

    @Override
    public void press(OnBoardingStepItem<OnBoardingStepBean> item) {
        // 2 marks the pressed item as selected, 1 resets the others
        for (OnBoardingStepItem<OnBoardingStepBean> currentItem : mItems) {
            // Matching is by reference, so pressing an item that was never added leaves every
            // registered item reset to 1.
            if (currentItem == item){
                currentItem.setState(2);
            } else {
                currentItem.setState(1);
            }
        }
    }

    /**
     * A read-only view of the live list, so items added later still appear in it.
     */
    public List<OnBoardingStepItem<OnBoardingStepBean>> getItems() {
        return Collections.unmodifiableList(mItems);
    }
}
