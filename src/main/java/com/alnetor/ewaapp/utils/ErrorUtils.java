/*
 * Static front for ErrorHandler: a lazily created instance is filled by the app's Dagger
 * component, and each getErrorMessage call forwards the error and an optional default text to
 * getMessageByError.
 */
package com.alnetor.ewaapp.utils;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.EwaApp;

import javax.inject.Inject;

@SuppressWarnings("SameParameterValue")
public class ErrorUtils {

    private static ErrorUtils instance;

    @Inject
    ErrorHandler errorHandler;

    /**
     * Created on first use; EwaApp's component must exist by then, because the constructor injects
     * through it.
     */
    private static ErrorUtils getInstance() {
        if (instance == null) {
            instance = new ErrorUtils();
        }

        return instance;
    }

    public ErrorUtils() {
        EwaApp.getInstance().getAppComponent().inject(this);
    }

    public static String getErrorMessage(Throwable error) {
        // Passes null as the default message.
        return getInstance().errorHandler.getMessageByError(error, null);
    }

    public static String getErrorMessage(Throwable error, String defaultMessage) {
        return getInstance().errorHandler.getMessageByError(error, defaultMessage);
    }

}
