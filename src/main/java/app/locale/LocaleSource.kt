package app.locale

import java.util.Locale

/**
 * The device's current locales, and locales from language tags.
 */
interface LocaleSource {
    fun current(): LocaleSnapshot

    /**
     * s is a language tag such as en-US.
     */
    fun parseLanguageTag(s: String): Locale
}
