/*
 * Source-retained int constants for how a step screen is entered, passed to every show method.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OnBoardingStepDirection {
    int NONE = 0;
    int BACKWARD = 1;
    int FORWARD = 2;
}
