/*
 * Analytic event for tapping read-book on a favourite book card; it carries no material id.
 */
package com.alnetor.ewaapp.analytics

class ReadBookTapedFromFavourite() : AnalyticEvent() {

    override val eventCategory: String = "DashboardBooks"

    override val eventName: String = "ReadBookTapped_FromCard_Favorite"
}
