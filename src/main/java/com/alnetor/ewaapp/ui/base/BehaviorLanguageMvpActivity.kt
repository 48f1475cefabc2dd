/*
 * Moxy MvpAppCompatActivity base that attaches the context returned by LocaleManager.updateLocale
 * instead of the context it is given.
 */
package com.alnetor.ewaapp.ui.base

import android.content.Context

import com.alnetor.ewaapp.utils.LocaleManager

import moxy.MvpAppCompatActivity

open class BehaviorLanguageMvpActivity: MvpAppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase))
    }
}
