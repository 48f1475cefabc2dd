/*
 * Source-only annotation holding page-type string constants; the annotation is discarded at
 * compile time, the constants remain.
 */
package com.alnetor.ewaapp.feedback.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedBackSourcePageType {
    String COURSES = "Courses";
    String REVIEW = "AppReview";
    String SETTINGS = "Settings";

}
