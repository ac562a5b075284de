/*
 * Drives the settings screen under Robolectric and checks that its preference widgets write
 * through to PreferencesManager. PreferencesManager is initialised and switched on first, then the
 * activity is built and the fragment hosted in R.id.settings is looked up. A click on the roaming
 * whitelist preference must flip the stored flag and start ServiceSinkhole with a reason naming
 * the changed key. Setting the screen delay seek bar must land in screenDelay.
 */
package org.talvadex.firewall.ui.activity

import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.talvadex.firewall.PreferencesManager
import org.talvadex.firewall.R
import org.talvadex.firewall.ServiceSinkhole

@RunWith(RobolectricTestRunner::class)
class ActivitySettingsTest {
    @Test
    fun aChangeIsStoredAndReloadsTheSinkhole() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PreferencesManager.init(app)
        // The firewall is switched on before the screen is built, so the reload checked below is
        // expected with the firewall already enabled.
        PreferencesManager.isEnabled = true
        val settings = Robolectric.buildActivity(ActivitySettings::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat
        // performClick toggles the two-state preference, and the next assertion needs it to end up
        // set.
        fragment.findPreference<androidx.preference.Preference>(PreferencesManager.Keys.WHITE_LIST_ROAMING)!!.performClick()
        assertTrue(PreferencesManager.whitelistRoaming)
        // nextStartedService takes the oldest start recorded by the shadow application, which here
        // is the one the click caused.
        val reload = shadowOf(app).nextStartedService
        assertEquals(ServiceSinkhole::class.java.name, reload.component!!.className)
        assertTrue(reload.getStringExtra("reason")!!.contains(PreferencesManager.Keys.WHITE_LIST_ROAMING))
        // Assigning value on the SeekBarPreference persists it through the preference, and the
        // next line reads the result back through PreferencesManager.
        fragment.findPreference<SeekBarPreference>(PreferencesManager.Keys.SCREEN_DELAY)!!.value = 5
        assertEquals(5, PreferencesManager.screenDelay)
    }
}
