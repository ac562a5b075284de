package org.talvadex.firewall

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.text.Collator
import org.talvadex.firewall.PreferencesManager.Keys

/**
 * One installed app and its rules. Each rule is kept in its own preferences file (named by the
 * Keys value of that rule) under the package name; a rule never stored takes the global default.
 * true means the box of that rule is checked.
 */
class Rule(info: PackageInfo, pm: PackageManager, context: Context) {
    val packageName: String = info.packageName
    /**
     * Falls back to the package name when the package has no application info.
     */
    val label: String = info.applicationInfo?.loadLabel(pm)?.toString() ?: info.packageName
    /**
     * This is -1 when the package has no application info.
     */
    val uid: Int = info.applicationInfo?.uid ?: -1
    val version: String? = info.versionName
    val system: Boolean = (info.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0

    /**
     * These fields are read once, at construction, and store does not update them.
     */
    var wifi = stored(context, Keys.WIFI_ON, PreferencesManager.whitelistWifi)
    var other = stored(context, Keys.OTHER_ON, PreferencesManager.whitelistOther)
    var screenWifi = stored(context, Keys.WIFI_SCREEN_ON, PreferencesManager.screenWifiOn)
    var screenOther = stored(context, Keys.OTHER_SCREEN_ON, PreferencesManager.screenOtherOn)
    var roaming = stored(context, Keys.ROAMING_ON, PreferencesManager.whitelistRoaming)
    var lockdown = stored(context, Keys.LOCKDOWN, false)
    var apply = stored(context, Keys.IS_APPLY, true)
    var notify = stored(context, Keys.NOTIFY_ON, PreferencesManager.notifyOn)

    /**
     * A package that was never stored takes default, and each default is read when the Rule is
     * built.
     */
    private fun stored(context: Context, name: String, default: Boolean): Boolean =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(packageName, default)

    /** Stores one rule of this app in the preferences file [name]. */
    fun store(context: Context, name: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(packageName, value).apply()
    }

    companion object {
        /**
         * The collator gives a locale-aware order of labels.
         */
        fun compare(collator: Collator, a: Rule, b: Rule): Int = collator.compare(a.label, b.label)

        /** Every installed app, system or not, with its current rules. */
        fun getRules(context: Context): List<Rule> {
            val pm = context.packageManager
            // One Rule per installed package, in the package manager's order, unsorted.
            return pm.getInstalledPackages(0).map { Rule(it, pm, context) }
        }
    }
}
