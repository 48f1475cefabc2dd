/*
 * Screen contract for course details: progress and error display, the lesson list with its resume
 * position, lesson start, the subscription prompt, and the sales timer and gift.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import com.alnetor.ewaapp.presentation.courses.domain.CourseLesson;

import java.util.List;

public interface CourseDetailView {

    void hideProgressLayout(boolean hasData);

    void showProgressLayout();
    void showError(int msgId);

    void showCourseDetails(List<CourseLesson> data, int lastStartedLessonPosition, boolean isSubscriptionBlock);

    void startLessonActivity();

    void showSubscription(boolean hasDiscount);

    void disableViews();

    void showSalesTimeText(String time);

    void showSalesGift(boolean isGiftShown);

    void goToSalesScreen();
}
