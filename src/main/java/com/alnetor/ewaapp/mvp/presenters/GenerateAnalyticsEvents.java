/*
 * Lets a component emit an analytics event described by a single message string.
 */
package com.alnetor.ewaapp.mvp.presenters;

public interface GenerateAnalyticsEvents {
    void generateAnalyticsEvent(String message);
}
