/*
 * Static helper that formats a millisecond duration as an hours:minutes:seconds string; its
 * private constructor throws, so the class cannot be instantiated.
 */
package com.alnetor.ewaapp.sales.data;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    private TimeUtils() {
        throw new IllegalStateException("not supposed to instantiate an example of this class!");
    }

    /**
     * Minutes and seconds are each the total in that unit minus what the next larger unit already
     * covers: 3,725,000 ms gives 1 h, 62-60=2 min and 3725-3720=5 s, so "01:02:05". Hours are not
     * wrapped at 24.
     */
    public static String convertTimeFromMillis(final long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }
}
