/*
 * Keeps the app's settings in the context's default SharedPreferences and offers two ways in:
 * generic get/put by key, and typed properties backed by the delegate classes at the end. init
 * must run before any read or write, because both the store and the single shared editor are
 * lateinit and assigned only there. Using either earlier throws
 * UninitializedPropertyAccessException. Every delegate reads the store on each access, so this
 * object caches no values, and every write goes through the one editor and ends with apply().
 */
package org.talvadex.firewall

import androidx.preference.PreferenceManager
import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

object PreferencesManager {

    /**
     * Store that every read goes through, the generic get and all four delegate getValue methods
     * alike.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * One editor is reused for every write. Each write calls apply() right after its put or
     * remove, so a change is not left waiting for a later call.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Calling this again replaces both fields together, so the editor always belongs to the
     * current store.
     */
    fun init(context: Context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        editor = preferences.edit()
    }

    /**
     * Keys under which each setting is saved. The string, not the constant name, is what persists;
     * NODOZES, for instance, is stored as "nodoze". Changing a string leaves data saved under the
     * old key unread.
     */
    object Keys {
        const val ENABLED = "enabled"
        const val LOCKDOWN = "lockdown"
        const val LOG_APP = "log_app"
        const val FILTER = "filter"
        const val NOTIFY_ACCESS = "notify_access"
        const val SHOW_USER = "show_user"
        const val SHOW_SYSTEM = "show_system"
        const val NODOZES = "nodoze"
        const val SCAN_MALWARE = "malware"
        const val PROTO_TCP = "proto_tcp"
        const val PROTO_UDP = "proto_udp"
        const val PROTO_OTHER = "proto_other"
        const val TRAFFIC_ALLOWED = "traffic_allowed"
        const val TRAFFIC_BLOCKED = "traffic_blocked"
        const val NOTIFY_ON = "notify"
        const val ROAMING_ON = "roaming"
        const val WIFI_ON = "wifi"
        const val OTHER_ON = "other"
        const val LOCKDOWN_WIFI = "lockdown_wifi"
        const val LOCKDOWN_OTHER = "lockdown_other"
        const val WIFI_SCREEN_ON = "screen_wifi"
        const val OTHER_SCREEN_ON = "screen_other"
        const val SHOW_DISABLED = "show_disabled"
        const val MANAGE_SYSTEM = "manage_system"
        const val IS_APPLY = "apply"
        const val IS_DARK_THEME = "dark_theme"
        const val WHITE_LIST_OTHER = "whitelist_other"
        const val LOG = "log"
        const val ORGANIZATION = "organization"
        const val IS_SAVER = "nodata"
        const val RESOLVE = "resolve"
        const val HINT_SYSTEM = "hint_system"
        const val HINT_WHITELIST = "hint_whitelist"
        const val HOSTS_URL = "hosts_url"
        const val LANGUAGE = "language"
        const val WHITE_LIST_WIFI = "whitelist_wifi"
        const val WHITE_LIST_ROAMING = "whitelist_roaming"
        const val WHITE_LIST_OTHER_LIST = "whitelist_other_list"
        const val WHITE_LIST_WIFI_LIST = "whitelist_wifi_list"
        const val WHITE_LIST_ROAMING_LIST = "whitelist_roaming_list"
        const val SORT = "sort"
        const val HOSTS_LAST_DOWNLOAD = "hosts_last_download"
        const val PCAP = "pcap"
        const val QAP = "qap"
        const val IMPORTED = "imported"
        const val THEME = "theme"
        const val SCREEN_ON = "screen_on"
        const val SCREEN_DELAY = "screen_delay"
        const val AUTO_ENABLE = "auto_enable"
        const val DISABLE_ON_CALL = "disable_on_call"
        const val SHOW_NOINTERNET = "show_nointernet"
    }

    /**
     * True only once a value has been written for the key; a setting that is only read with a
     * default still returns false.
     */
    fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * The runtime type of the default picks the typed getter, so the default also fixes what type
     * comes back. For example, get(Keys.SORT, "name") calls getString and returns "name" when
     * nothing is stored. A null default, or a type other than the five listed, goes to the else
     * branch and throws. If the stored value has another type, the SharedPreferences getter throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, value: T): T {
        return when (value) {
            is String -> preferences.getString(key, value)
            is Int -> preferences.getInt(key, value)
            is Boolean -> preferences.getBoolean(key, value)
            is Long -> preferences.getLong(key, value)
            is Float -> preferences.getFloat(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        } as T
    }

    /**
     * Dispatch works the same way as in get. The when yields the editor returned by the chosen put
     * call, and apply() runs on it. A null or unsupported value throws before anything is written.
     */
    fun <T> put(key: String, value: T) {
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }.apply()
    }

    /**
     * After removal, reads return whatever default the caller or delegate supplies.
     */
    fun remove(key: String) {
        editor.remove(key).apply()
    }

    /**
     * Wipes every key in the default preferences file, including any not listed in Keys, so every
     * delegated property falls back to its default.
     */
    fun clearAll() {
        editor.clear().apply()
    }


    /**
     * Each property re-reads its key on every get and writes with apply() on every set. Booleans
     * with no second argument default to false.
     */
    var isEnabled: Boolean by BooleanPreference(Keys.ENABLED)
    var isLockdown: Boolean by BooleanPreference(Keys.LOCKDOWN)
    var isLogApp: Boolean by BooleanPreference(Keys.LOG_APP)
    var isFilter: Boolean by BooleanPreference(Keys.FILTER)
    var isNotifyAccess: Boolean by BooleanPreference(Keys.NOTIFY_ACCESS)
    var isShowSystem: Boolean by BooleanPreference(Keys.SHOW_SYSTEM)
    var isDataSaving: Boolean by BooleanPreference(Keys.IS_SAVER)
    /**
     * Defaults to true, so a fresh install reads this as on until it is written.
     */
    var isShowUser: Boolean by BooleanPreference(Keys.SHOW_USER, true)
    var isDarkTheme: Boolean by BooleanPreference(Keys.IS_DARK_THEME, false)
    /**
     * Stored separately from isDarkTheme under its own key; nothing in this object keeps the two
     * consistent.
     */
    var theme: String by StringPreference(Keys.THEME, "light")
    var language: String by StringPreference(Keys.LANGUAGE, "en")
    /**
     * Returns 0 until a value has been stored.
     */
    var screenDelay: Int by IntPreference(Keys.SCREEN_DELAY, 0)
    var autoEnable: Boolean by BooleanPreference(Keys.AUTO_ENABLE, false)
    var disableOnCall: Boolean by BooleanPreference(Keys.DISABLE_ON_CALL, false)




    var nodozes: Boolean by BooleanPreference(Keys.NODOZES)
    var scanMalware: Boolean by BooleanPreference(Keys.SCAN_MALWARE)
    /**
     * These protocol and traffic flags default to true, so they read as enabled until they are
     * first written.
     */
    var protoTcp: Boolean by BooleanPreference(Keys.PROTO_TCP, true)
    var protoUdp: Boolean by BooleanPreference(Keys.PROTO_UDP, true)
    var protoOther: Boolean by BooleanPreference(Keys.PROTO_OTHER, true)
    var trafficAllowed: Boolean by BooleanPreference(Keys.TRAFFIC_ALLOWED, true)
    var trafficBlocked: Boolean by BooleanPreference(Keys.TRAFFIC_BLOCKED, true)
    var log: Boolean by BooleanPreference(Keys.LOG)
    var organization: Boolean by BooleanPreference(Keys.ORGANIZATION)
    var resolve: Boolean by BooleanPreference(Keys.RESOLVE)
    var manageSystem: Boolean by BooleanPreference(Keys.MANAGE_SYSTEM)
    var hintSystem: Boolean by BooleanPreference(Keys.HINT_SYSTEM)
    var showDisabled: Boolean by BooleanPreference(Keys.SHOW_DISABLED, true)
    var showNoInternet: Boolean by BooleanPreference(Keys.SHOW_NOINTERNET, true)
    var hintWhitelist: Boolean by BooleanPreference(Keys.HINT_WHITELIST)
    var isApply: Boolean by BooleanPreference(Keys.IS_APPLY)
    var lockdownWifi: Boolean by BooleanPreference(Keys.LOCKDOWN_WIFI, true)
    var lockdownOther: Boolean by BooleanPreference(Keys.LOCKDOWN_OTHER, true)
    var wifiOn: Boolean by BooleanPreference(Keys.WIFI_ON)
    var otherOn: Boolean by BooleanPreference(Keys.OTHER_ON)
    var screenWifiOn: Boolean by BooleanPreference(Keys.WIFI_SCREEN_ON)
    var screenOtherOn: Boolean by BooleanPreference(Keys.OTHER_SCREEN_ON)
    var roamingOn: Boolean by BooleanPreference(Keys.ROAMING_ON)
    var notifyOn: Boolean by BooleanPreference(Keys.NOTIFY_ON)
    var screenOn: Boolean by BooleanPreference(Keys.SCREEN_ON)
    var whitelistWifi: Boolean by BooleanPreference(Keys.WHITE_LIST_WIFI, true)
    var whitelistOther: Boolean by BooleanPreference(Keys.WHITE_LIST_OTHER, true)
    var whitelistRoaming: Boolean by BooleanPreference(Keys.WHITE_LIST_ROAMING)
    /**
     * Each list is held as one String per key and reads as empty until written.
     */
    var whiteList: String by StringPreference(Keys.WHITE_LIST_OTHER_LIST, "")
    var whiteListRoaming: String by StringPreference(Keys.WHITE_LIST_ROAMING_LIST, "")
    var whiteListWifi: String by StringPreference(Keys.WHITE_LIST_WIFI_LIST, "")
    var hostsUrl: String by StringPreference(Keys.HOSTS_URL, "")
    var sort: String by StringPreference(Keys.SORT, "name")
    var hostsLastDownload: String by StringPreference(Keys.HOSTS_LAST_DOWNLOAD, "")
    var pcap: Boolean by BooleanPreference(Keys.PCAP)
    var qap: Boolean by BooleanPreference(Keys.QAP)
    var imported: Boolean by BooleanPreference(Keys.IMPORTED)


    /**
     * thisRef and property are ignored, so one class serves any property and only the key and
     * default tell instances apart.
     */
    class BooleanPreference(
        private val key: String,
        private val defaultValue: Boolean = false
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return preferences.getBoolean(key, defaultValue)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            editor.putBoolean(key, value).apply()
        }
    }


    /**
     * Same pattern as BooleanPreference, using getInt and putInt with a default of 0.
     */
    class IntPreference(
        private val key: String,
        private val defaultValue: Int = 0
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return preferences.getInt(key, defaultValue)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            editor.putInt(key, value).apply()
        }
    }

    /**
     * Same pattern for Long values, with a default of 0L.
     */
    class LongPreference(
        private val key: String,
        private val defaultValue: Long = 0L
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
            return preferences.getLong(key, defaultValue)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            editor.putLong(key, value).apply()
        }
    }

    /**
     * Same pattern for String values, with the default applying when the key is absent.
     */
    class StringPreference(
        private val key: String,
        private val defaultValue: String = "") {

        operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
            // SharedPreferences.getString is nullable. The elvis operator turns a null result into
            // the default, so the property type can stay non-null String.
            return preferences.getString(key, defaultValue) ?: defaultValue
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            editor.putString(key, value).apply()
        }
    }
}
