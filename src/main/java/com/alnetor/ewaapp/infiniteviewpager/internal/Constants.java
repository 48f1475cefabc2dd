package com.alnetor.ewaapp.infiniteviewpager.internal;

/**
 * Switches of the infinite view pager.
 */
public final class Constants {

    /** Logs the saved and restored pager state. */
    public static final boolean DEBUG = false;

    private Constants() {
    }
}
