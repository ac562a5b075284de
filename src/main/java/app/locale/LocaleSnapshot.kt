package app.locale

/**
 * The locales of one LocaleList, in its order of preference.
 */
class LocaleSnapshot(val locales: List<LocaleWrapper>)
