/*
 * Progress periods; UserProgressPeriodResponse.fromModelPeriod turns each into its request path
 * name.
 */
package com.alnetor.ewa_core.domain.model

enum class UserProgressPeriod {
    DAY,
    WEEK,
    MONTHS,
    ALL_TIME
}
