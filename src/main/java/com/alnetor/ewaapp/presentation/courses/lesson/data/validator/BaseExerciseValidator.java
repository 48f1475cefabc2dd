/*
 * Shared checks for validators: finding a null or empty string in a list, and rejecting text that
 * lacks braces.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import java.util.List;

public abstract class BaseExerciseValidator implements IExerciseValidator {

    protected final boolean containsEmptyString(List<String> list) {
        boolean result = false;
        for (String item : list) {
            if (TextUtils.isEmpty(item)) {
                result = true;
                break;
            }
        }

        return result;
    }

    protected final boolean notValid(String text) {
        // Example: "{}" has length 2 and fails, while "{a}" passes. Brace order is not checked, so
        // "}a{" also passes.
        return TextUtils.isEmpty(text) || !text.contains("{") || !text.contains("}") || text.length() <= 2;
    }
}
