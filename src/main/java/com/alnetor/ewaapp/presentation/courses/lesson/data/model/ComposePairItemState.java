/*
 * Integer states for items in the pair-matching exercise, from INITIAL through PRESSED, HINT,
 * WRONG, CORRECT and PASSED.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ComposePairItemState {

    int INITIAL = 0;
    int PRESSED = 1;
    int HINT = 2;
    int WRONG = 3;
    int CORRECT = 4;
    int PASSED = 5;
}
