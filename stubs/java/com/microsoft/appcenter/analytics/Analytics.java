/*
 * Stands in for App Center's analytics service (see AppCenter): only its class is named at start.
 */
package com.microsoft.appcenter.analytics;

public final class Analytics {
    private Analytics() {
    }
}
