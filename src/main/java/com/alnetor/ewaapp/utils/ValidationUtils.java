/*
 * A password passes if it is non-empty, has at least five characters and contains no space, so
 * "abc d1" fails despite its length of 6.
 */
package com.alnetor.ewaapp.utils;

import android.text.TextUtils;

public class ValidationUtils {

    private static final int MIN_PASSWORD_LENGTH = 5;

    public static boolean isPasswordValid(CharSequence password) {
        return !TextUtils.isEmpty(password) &&
                password.length() >= MIN_PASSWORD_LENGTH &&
                !password.toString().contains(" ");
    }

}
