/*
 * Screen callbacks the lesson-results presenters drive: list content, navigation, ads,
 * subscription and rating prompts.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem;

import java.util.List;

public interface LessonResultsView {

    void setItems(List<IListItem> items);

    void updateUi(int lessonsCount);

    /**
     * The position may be -1 when the lesson is not in the course list.
     */
    void initAdRouter(boolean isFree, int positionInArray);

    void watchAd(String verificationParams);

    void goToMainActivity();

    void goToNextLesson(String id);

    void showSubscription(boolean isSaleExists);

    void showPleaseRatePopUp();

    void showContentOrAdDialog();
}
