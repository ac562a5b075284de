/*
 * Settings screen that hosts a preference fragment built from R.xml.settings and reacts to changes
 * in the default shared preferences. The activity listens from onCreate until onDestroy. It
 * therefore also sees changes made outside this screen while it exists.
 */
package org.talvadex.firewall.ui.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.color.SrgbToLinear
import org.talvadex.firewall.R
import org.talvadex.firewall.ServiceSinkhole

/**
 * Edits the sinkhole's default rules, the screen delay and which apps the Firewall tab lists. The
 * values are stored in the default preferences under the PreferencesManager.Keys names.
 */
class ActivitySettings : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    override val layoutResourceId: Int = R.layout.settings_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on a first create. After recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commitNow()
        }
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Runs for any changed key. When preferences are cleared the key can be null, and toString
        // turns it into the text "null".
        SrgbToLinear.reloadConcatenated("setting changed: ", key.toString(), ServiceSinkhole.Companion, this, true)
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.settings, rootKey)
        }
    }
}
