/*
 * Picks an image URL from an ImageRow by size name, mapping icon, preview, fullscreen and max to
 * its s, m, l and xl fields. findImageUrl starts at the requested size and, while the URL is
 * empty, steps through the sizes in a cycle until it is back at the start. The overload for the
 * other Realm row type copies its four fields into a new ImageRow and runs the same search.
 */
package com.alnetor.ewaapp.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.alnetor.ewaapp.data.database.realm.models.ImageRow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageUtils {

    /**
     * Source-only annotation that limits size arguments to the four constants below at lint time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ICON, PREVIEW, FULLSCREEN, MAX})
    @interface ImageSize {
    }

    public static final String ICON = "icon";
    public static final String PREVIEW = "preview";
    public static final String FULLSCREEN = "fullscreen";
    public static final String MAX = "max";


    @Nullable
    public static String findImageUrl(@Nullable ImageRow image, @NonNull @ImageSize final String startSize) {
        if (image == null) {
            return null;
        }
        String result = null;
        String size = startSize;
        boolean loop = true;
        while (loop) {
            result = getImageUrl(image, size);
            // Example starting at preview with only s set: m, l and xl are empty, so the size
            // moves to fullscreen, max, then icon, which returns s and stops. If every field is
            // empty, the cycle reaches preview again and the last empty result is returned. An
            // unknown start size maps to itself, so only one lookup happens.
            loop = TextUtils.isEmpty(result) && (size = getNextImageSize(size)).equals(startSize) == false;
        }
        return result;
    }

    /**
     * Same search for a row of the other Realm layer (com.alnetor.ewaapp.database).
     */
    @Nullable
    public static String findImageUrl(@Nullable com.alnetor.ewaapp.database.models.ImageRow image, @NonNull @ImageSize final String startSize) {
        return image == null ? null : findImageUrl(new ImageRow(image.getS(), image.getM(), image.getL(), image.getXl()), startSize);
    }

    @Nullable
    public static String getImageUrl(@Nullable ImageRow image, @NonNull @ImageSize String size) {
        if (image == null) {
            return null;
        }
        switch (size) {
            case ICON:
                return image.getS();
            case PREVIEW:
                return image.getM();
            case FULLSCREEN:
                return image.getL();
            case MAX:
                return image.getXl();
        }
        // Unknown size names give null.
        return null;
    }

    @NonNull
    @ImageSize
    private static String getNextImageSize(@NonNull final String size) {
        // The cycle order is icon, preview, fullscreen, max, then back to icon.
        switch (size) {
            case ICON:
                return PREVIEW;
            case PREVIEW:
                return FULLSCREEN;
            case FULLSCREEN:
                return MAX;
            case MAX:
                return ICON;
            default:
                return size;
        }
    }

}
