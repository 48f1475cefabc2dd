/*
 * Stands in for App Center's crash reports service (see AppCenter): only its class is named at start.
 */
package com.microsoft.appcenter.crashes;

public final class Crashes {
    private Crashes() {
    }
}
