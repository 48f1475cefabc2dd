/*
 * Holds static string helpers for exercise data: a null-or-empty test, and a parser that turns a
 * comma-separated string into a list of integers, logging and skipping any piece that is not a
 * number.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class StringUtils {

    /**
     * Throwing here also blocks creating an instance through reflection.
     */
    private StringUtils() {
        throw new IllegalStateException("No objects for StringUtils");
    }

    public static boolean isEmpty(final String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Returns an empty, mutable list for null or empty input. Pieces are not trimmed, so "1,2,x"
     * gives [1, 2], and "1, 2" gives [1] because " 2" fails to parse; values outside int range
     * also fail and are skipped.
     */
    public static List<Integer> parse(final String value) {
        final List<Integer> integers = new ArrayList<>();

        if (!isEmpty(value)) {
            if (value.contains(",")) {

                for (final String number : value.split(",")) {
                    try {
                        integers.add(Integer.parseInt(number));
                    } catch (final NumberFormatException e) {
                        Timber.e(e, "StringUtils, not a number! " + number);
                    }
                }
            } else {
                try {
                    integers.add(Integer.parseInt(value));
                } catch (final NumberFormatException e) {
                    Timber.e(e, "StringUtils, not a number! " + value);
                }
            }
        }

        return integers;
    }
}
