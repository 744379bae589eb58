/*
 * Context extensions that switch the app's language. wrap compares the requested language code
 * with the current locale. If they differ, it sets the JVM default and the resources'
 * configuration locale, using the list-based API on N+ and the single-locale field before. It
 * returns a new wrapper around a context built from that configuration. Both setters fix layout
 * direction to left-to-right.
 */
package com.dalroza.utils

import android.annotation.TargetApi
import android.content.ContextWrapper
import android.os.Build
import java.util.Locale

fun ContextWrapper.wrap(language: String): ContextWrapper {
    var context = baseContext
    val resources = context.resources
    val configuration = resources.configuration
    val systemLocale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) getSystemLocale() else getSystemLocaleLegacy()
    // An empty code or one matching the current language changes nothing. For example, "ur" on an
    // "en" device switches, and "en" on an "en" device doesn't.
    if (language.isNotEmpty() && systemLocale.language != language) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(locale)
        } else {
            setSystemLocaleLegacy(locale)
        }
    }
    // From API 17, the configuration is applied by creating a new context. Before that, the
    // existing resources are updated in place.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        context = context.createConfigurationContext(configuration)
    } else {
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
    return ContextWrapper(context)
}

fun ContextWrapper.getSystemLocaleLegacy(): Locale {
    val context = baseContext
    val configuration = context.resources.configuration
    return configuration.locale
}

@TargetApi(Build.VERSION_CODES.N)
fun ContextWrapper.getSystemLocale(): Locale {
    val context = baseContext
    val configuration = context.resources.configuration
    // On N+ a configuration holds a locale list, and index 0 is the primary locale.
    return configuration.locales[0]
}

fun ContextWrapper.setSystemLocaleLegacy(locale: Locale) {
    val context = baseContext
    val configuration = context.resources.configuration
    configuration.locale = locale
    // Layout direction follows English, so it stays left-to-right for every language. Layout
    // direction exists from API 17; before it every layout is left-to-right.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        configuration.setLayoutDirection(Locale("en"))
    }
}

@TargetApi(Build.VERSION_CODES.N)
fun ContextWrapper.setSystemLocale(locale: Locale) {
    val context = baseContext
    val configuration = context.resources.configuration
    configuration.setLocale(locale)
    // As in the legacy setter, direction follows English, so it stays left-to-right.
    configuration.setLayoutDirection(Locale("en"))
}
