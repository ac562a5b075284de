package app.locale

import java.util.Locale

/**
 * Equality and hash both go by the language tag, so two Locale objects with the same tag are
 * equal.
 */
class LocaleWrapper(val locale: Locale) {
    override fun equals(i: Any?): Boolean {
        if (i == null) {
            return false
        }
        if (i !is LocaleWrapper) {
            return false
        }
        if (this === i) {
            return true
        }
        return locale.toLanguageTag() == i.locale.toLanguageTag()
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
