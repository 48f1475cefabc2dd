/*
 * Opens the sale screen as a knocker from a plain Context.
 */
package com.alnetor.ewaapp.sales

import android.content.Context
import android.content.Intent

import com.alnetor.ewaapp.sales.presentation.SaleActivity

class SaleActivityStarterImpl(private val context: Context) : SaleActivityStarter {
    override fun startSaleActivity(sourcePage: String) {
        with(
            SaleActivity.newIntentAsKnocker(context, sourcePage)
        ) {
            // Android requires NEW_TASK when an activity is started from a non-Activity context,
            // and this assignment replaces any flags the intent already had.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }
}
