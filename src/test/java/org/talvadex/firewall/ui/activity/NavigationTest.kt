/*
 * Checks bottom navigation between the screens built on BaseActivity. tap clicks a menu item's
 * view inside the BottomNavigationView and returns the next activity start that Robolectric
 * recorded, or null. From home, each tab starts its screen with single-top and clear-top flags
 * while home stays alive. From another screen, the Home tab brings home to the front and finishes
 * the current screen. Coming back to home leaves the Home tab selected without starting anything,
 * and tapping the current tab starts nothing.
 */
package org.talvadex.firewall.ui.activity

import android.content.Intent
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.talvadex.firewall.R

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private fun tap(activity: BaseActivity, item: Int): Intent? {
        // The menu item's view is found by the item id inside the navigation view, and clicking it
        // selects that item.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<android.view.View>(item).performClick()
        // This is null when the tap started no activity.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun tabsStartTheirScreensWithTheirFlags() {
        val home = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        val targets = mapOf(R.id.nav_firewall to ActivityMain::class.java, R.id.nav_logs to ActivityLog::class.java,
            R.id.nav_dns to ActivityDns::class.java, R.id.nav_settings to ActivitySettings::class.java)
        targets.forEach { (item, target) ->
            val intent = tap(home, item)!!
            assertEquals(target.name, intent.component!!.className)
            // The flags must equal exactly these two, so any extra flag fails.
            assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
        }
        assertFalse(home.isFinishing)

        val logs = Robolectric.buildActivity(ActivityLog::class.java).setup().get()
        assertEquals(R.id.nav_logs, logs.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        // currentNavigationItem is static, so the log screen's selection is visible without
        // holding the activity.
        assertEquals(R.id.nav_logs, BaseActivity.currentNavigationItem.value)
        val back = tap(logs, R.id.nav_home)!!
        assertEquals(ActivityHome::class.java.name, back.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.flags)
        // Leaving through Home finishes the log screen, unlike home itself, which the earlier
        // check shows stays alive.
        assertTrue(logs.isFinishing)
    }

    @Test
    fun backToHomeLeavesHomeOnItsOwnTab() {
        val controller = Robolectric.buildActivity(ActivityHome::class.java).setup()
        val home = controller.get()
        tap(home, R.id.nav_firewall)
        // Starts recorded so far are dropped, so the null check below sees only what the restart
        // causes.
        shadowOf(home).clearNextStartedActivities()
        // Cycles home through stop and resume, as when the user comes back after the firewall
        // screen opened.
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(home).nextStartedActivity)
        // The selection is back on Home even though the firewall tab was the last one tapped.
        assertEquals(R.id.nav_home, home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun tappingTheCurrentTabStartsNothing() {
        val dns = Robolectric.buildActivity(ActivityDns::class.java).setup().get()
        // The DNS tab is already selected on this screen, so tapping it records no start.
        assertNull(tap(dns, R.id.nav_dns))
        assertFalse(dns.isFinishing)
    }
}
