/*
 * Stores the language tag under the key language through ve9.preferences(context). It then makes
 * the same tag the process default locale and the locale of the application's resources, so later
 * lookups through those resources use it.
 */
package androidx

import android.content.Context
import java.util.Locale

/** The chosen language: saveAndApply() saves it and applies its locale. */
object LanguagePreference {
    @JvmStatic
    fun saveAndApply(context: Context, language: AppLanguage) {
        // apply() writes in the background, and the locale change below does not wait for the
        // write.
        ve9.preferences(context).edit()
            .putString("language", language.languageTag).apply()
        val locale = Locale.forLanguageTag(language.languageTag)
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
