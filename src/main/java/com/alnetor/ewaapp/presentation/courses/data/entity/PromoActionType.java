/*
 * Marks String values that must be one of two promo action names; SOURCE retention keeps the
 * annotation out of compiled classes.
 */
package com.alnetor.ewaapp.presentation.courses.data.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PromoActionType {
    String REQUEST_REVIEW = "requestReview";
    String PURCHASE_SUBSCRIPTION = "purchaseSubscription";
}
