/*
 * Opens ActivityHome under Robolectric and checks three things. The launcher reaches it. Each
 * switch or box toggles exactly one PreferencesManager setting, and a new activity shows that
 * setting again. The enable switch starts ServiceSinkhole only after VPN consent and stops it when
 * turned off.
 */
package org.talvadex.firewall.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import org.talvadex.firewall.PreferencesManager
import org.talvadex.firewall.R
import org.talvadex.firewall.ServiceSinkhole

@RunWith(RobolectricTestRunner::class)
class ActivityHomeTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun launcherShowsHomeInsideTheBaseFrame() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ActivityHome::class.java.name, launch.component!!.className)
        val home = Robolectric.buildActivity(ActivityHome::class.java, launch).setup().get()
        val frame = home.findViewById<android.view.ViewGroup>(R.id.content_container)
        // The home layout sits as the first child of content_container in the base frame.
        assertNotNull(frame.getChildAt(0).findViewById(R.id.swEnabled))
        val menu = home.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        assertEquals(listOf(R.id.nav_home, R.id.nav_firewall, R.id.nav_logs, R.id.nav_dns, R.id.nav_settings),
            (0 until menu.size()).map { menu.getItem(it).itemId })
    }

    @Test
    fun eachSwitchStoresItsOwnSettingAndShowsItAgain() {
        val home = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        // Each view is paired with the property it should drive.
        val settings = mapOf(
            R.id.swLockdown to PreferencesManager::isLockdown, R.id.swLog to PreferencesManager::log,
            R.id.swMalware to PreferencesManager::scanMalware, R.id.cbFiltering to PreferencesManager::isFilter,
            R.id.cbLogging to PreferencesManager::isLogApp, R.id.cbNotify to PreferencesManager::isNotifyAccess,
            R.id.cbShowSystem to PreferencesManager::isShowSystem)
        settings.forEach { (id, setting) ->
            val before = settings.mapValues { it.value.get() }
            home.findViewById<CompoundButton>(id).performClick()
            // before[other] != (other == id) expects the clicked setting inverted and every other
            // one unchanged. For example, with all seven false, clicking swLog makes log true and
            // leaves the rest false.
            settings.forEach { (other, value) -> assertEquals(before[other] != (other == id), value.get()) }
        }
        val again = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        // Each setting was flipped once and all must now show checked, so all seven start off and
        // a new activity reads the stored values.
        settings.keys.forEach { assertTrue(again.findViewById<CompoundButton>(it).isChecked) }
    }

    @Test
    fun enablingWithConsentStartsTheSinkhole() {
        // A non-null prepare result means the VPN still needs consent, so turning the switch on
        // first launches that intent.
        ShadowVpnService.setPrepareResult(Intent("consent"))
        val home = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        home.findViewById<CompoundButton>(R.id.swEnabled).performClick()
        // The setting stays off until consent comes back.
        assertFalse(PreferencesManager.isEnabled)
        val consent = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertTrue(PreferencesManager.isEnabled)
        // RESULT_OK turns the setting on and starts ServiceSinkhole.
        assertEquals(ServiceSinkhole::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        home.findViewById<CompoundButton>(R.id.swEnabled).performClick()
        assertFalse(PreferencesManager.isEnabled)
        // Switching off clears the setting and stops the service.
        assertEquals(ServiceSinkhole::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun refusedConsentLeavesTheFirewallOff() {
        ShadowVpnService.setPrepareResult(Intent("consent"))
        val home = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        val enabled = home.findViewById<CompoundButton>(R.id.swEnabled)
        enabled.performClick()
        val consent = shadowOf(home).nextStartedActivityForResult
        assertEquals("consent", consent.intent.action)
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        // A cancelled consent unchecks the switch, keeps the setting off and starts no service.
        assertFalse(enabled.isChecked)
        assertFalse(PreferencesManager.isEnabled)
        assertNull(shadowOf(app).nextStartedService)
    }
}
