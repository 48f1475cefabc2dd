/*
 * Picks the app's language and builds a Context whose configuration uses it. The language comes
 * from a value saved in a private preferences file, else from PreferencesManager's userLang on the
 * main path only, else from the system locale; one build flavor forces "zh" regardless.
 * updateLocaleResources sets the JVM default locale, applies the locale to the passed context's
 * configuration and keeps the resulting context in localiseContext. A language stored by
 * saveChoseLanguage takes effect only on the next updateLocale or updateOnboardingLocale call.
 */
package com.alnetor.ewaapp.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.managers.PreferencesManager

import java.util.Locale

object LocaleManager {

    private const val KEY_USER_CHOSE_LANGUAGE = "key.user.chosen.language"
    private const val SAVED_LANG: String = "user.choosen.lang"

    /**
     * Falls back to EwaApp.instance's application context when nothing has been set, and stays
     * null if that instance is null too. Each locale update overwrites it.
     */
    var localiseContext: Context? = null
        @JvmStatic
        get(): Context? {
            if (field == null) {
                field = EwaApp.instance?.applicationContext
            }
            return field
        }
        private set

    @JvmStatic
    fun updateLocale(context: Context): Context = updateLocaleResources(context, getLanguage(context))

    @JvmStatic
    fun updateOnboardingLocale(context: Context) = updateLocaleResources(context, getOnboardingSelectedLanguage(context))

    /**
     * Returns false without writing when the language equals the saved one, so callers can tell
     * whether anything changed; the write itself is asynchronous.
     */
    @JvmStatic
    fun saveChoseLanguage(context: Context, language: String): Boolean {
        val savedLang = getSavedLang(context)
        if (savedLang == language) return false
        saveLang(context, language)
        return true
    }

    /**
     * commit writes synchronously and returns whether it succeeded; afterwards the saved language
     * reads as blank again.
     */
    fun clear(context: Context): Boolean {
        return getPrefs(context)
                .edit()
                .clear()
                .commit()
    }

    private fun getOnboardingSelectedLanguage(context: Context): String {
        return getSavedLang(context)?.takeIf { it.isNotBlank() } ?: getSystemLanguage()
    }

    /**
     * Unlike the onboarding lookup, this also consults PreferencesManager before falling back to
     * the system language.
     */
    private fun getLanguage(context: Context): String {
        val savedLang: String? = getSavedLang(context)?.takeIf { lang -> lang.isNotBlank() }

        return if (savedLang != null) {
            savedLang
        } else {
            PreferencesManager(context).userLang ?: getSystemLanguage()
        }
    }

    private fun updateLocaleResources(context: Context, language: String): Context {
        val newLanguage = if (BuildHelper.isFlavorChina()) {
            // replace language for china build
            "zh"
        } else {
            language
        }

        val resources = context.resources
        val configuration = resources.configuration

        // API 26 and up gets a LocaleList; older versions get a region-qualified locale for some
        // languages and also update the given resources in place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            val locale = Locale(newLanguage)
            Locale.setDefault(locale)
            configuration.setLayoutDirection(locale)
            configuration.setLocales(LocaleList(locale))
        } else {
            val locale =
                convertLangCodeToCodeWithRegion(newLanguage) //for compat older android api
            Locale.setDefault(locale)
            configuration.setLayoutDirection(locale)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        val localisedContext: Context =
            context.createConfigurationContext(configuration)
        localiseContext = localisedContext

        return localisedContext
    }

    @Deprecated("used for legacy android api to change lang without region")
    private fun convertLangCodeToCodeWithRegion(lang: String): Locale {
        return when (lang) {
            "ka" -> Locale("ka", "GE")
            "pl" -> Locale("pl", "PL")
            "hi" -> Locale("hi", "IN")
            else -> Locale(lang)
        }
    }

    private fun saveLang(context: Context, language: String) {
        getPrefs(context).edit().putString(SAVED_LANG, language).apply()
    }

    private fun getSavedLang(context: Context): String? {
        return getPrefs(context).getString(SAVED_LANG, "")
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(KEY_USER_CHOSE_LANGUAGE, Context.MODE_PRIVATE)
    }

    private fun getSystemLanguage(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0].language
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale.language
        }
}
