/*
 * Activity base that attaches the context returned by LocaleManager.updateLocale instead of the
 * context it is given.
 */
package com.alnetor.ewaapp.ui.base

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.alnetor.ewaapp.utils.LocaleManager

open class BehaviorLanguageActivity: AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase))
    }
}
