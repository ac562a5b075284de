/*
 * Exercises PreferencesManager after init: typed put and get, remove and clearAll, the named
 * setting properties, and the rejection of unsupported value types. Writes are checked against the
 * default SharedPreferences directly.
 */
package org.talvadex.firewall

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * init runs before each test, and every call below relies on it.
     */
    @Before
    fun setUp() = PreferencesManager.init(context)

    @Test
    fun typedValuesAndPropertiesLiveInTheDefaultPreferences() {
        PreferencesManager.put("s", "x")
        PreferencesManager.put("i", 3)
        PreferencesManager.put("b", true)
        PreferencesManager.put("l", 4L)
        PreferencesManager.put("f", 1.5f)
        assertEquals(listOf("x", 3, true, 4L, 1.5f), listOf(PreferencesManager["s", ""], PreferencesManager["i", 0],
            PreferencesManager["b", false], PreferencesManager["l", 0L], PreferencesManager["f", 0f]))
        // Values go to the default SharedPreferences, so a plain getInt sees the 3 stored under
        // "i".
        val defaults = PreferenceManager.getDefaultSharedPreferences(context)
        assertEquals(3, defaults.getInt("i", 0))
        assertTrue(PreferencesManager.isShowUser)
        PreferencesManager.isShowUser = false
        // isShowUser and screenDelay map to the keys show_user and screen_delay, as the direct
        // reads below show.
        PreferencesManager.screenDelay = 5
        assertEquals(listOf(false, 5), listOf(defaults.getBoolean("show_user", true), defaults.getInt("screen_delay", 0)))
        PreferencesManager.remove("i")
        // After remove the key is absent, and the get falls back to its default, 9.
        assertEquals(listOf(false, 9), listOf(PreferencesManager.contains("i"), PreferencesManager["i", 9]))
        PreferencesManager.clearAll()
        assertFalse(PreferencesManager.contains("s"))
        // clearAll drops all keys, so isShowUser reads its default true again.
        assertTrue(PreferencesManager.isShowUser)
    }

    @Test
    fun whitelistFlagsAndListsKeepTheirOwnValues() {
        // whitelistWifi and whiteListWifi differ only in case, yet one is a Boolean flag and the
        // other a String list, and they are stored apart.
        PreferencesManager.whitelistWifi = false
        PreferencesManager.whiteListWifi = "a"
        PreferencesManager.whiteList = "b"
        PreferencesManager.whitelistOther = false
        assertEquals(listOf(false, "a", false, "b"), listOf(PreferencesManager.whitelistWifi, PreferencesManager.whiteListWifi,
            PreferencesManager.whitelistOther, PreferencesManager.whiteList))
    }

    @Test
    fun unsupportedTypeThrowsAndWritesNothing() {
        // A Double is not among the five supported types, so both put and get throw and no key is
        // left behind.
        assertThrows(UnsupportedOperationException::class.java) { PreferencesManager.put("d", 1.0) }
        assertThrows(UnsupportedOperationException::class.java) { PreferencesManager["d", 1.0] }
        assertFalse(PreferencesManager.contains("d"))
    }
}
