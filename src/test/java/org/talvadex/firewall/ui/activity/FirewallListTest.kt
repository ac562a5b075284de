/*
 * Checks the application list that ActivityMain builds with Rule and AdapterRule against packages
 * installed into Robolectric's package manager. Before each test, three packages with mixed-case
 * labels are installed, one of them flagged as a system app, and PreferencesManager is
 * initialised. The helpers read labels from the adapter's rules, keeping only the test's own
 * packages so that preinstalled ones do not interfere, and bind a single row to read its views.
 * The tests cover sort order, system and user filtering, refresh by swipe, label comparison, and
 * that each checkbox in a row stores its own preference and starts ServiceSinkhole.
 */
package org.talvadex.firewall.ui.activity

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import java.text.Collator
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.talvadex.firewall.PreferencesManager
import org.talvadex.firewall.PreferencesManager.Keys
import org.talvadex.firewall.R
import org.talvadex.firewall.Rule
import org.talvadex.firewall.RuleComparator
import org.talvadex.firewall.ServiceSinkhole
import org.talvadex.firewall.core.adapter.AdapterRule
import org.talvadex.firewall.databinding.RuleBinding

@RunWith(RobolectricTestRunner::class)
class FirewallListTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Filter for labels(); it includes com.d, which is installed only partway through the first
     * test.
     */
    private val ours = setOf("com.a", "com.b", "com.c", "com.d")

    // Package names sort against the labels; "alpha" before "Beta" only through the collator.
    @Before
    fun install() {
        // com.a is the only system app, so it is missing from the list until system apps are
        // shown.
        install("com.a", "Gamma", true)
        install("com.b", "alpha", false)
        install("com.c", "Beta", false)
        PreferencesManager.init(context)
    }

    private fun install(pkg: String, label: String, system: Boolean) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "v-$label"
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                // The uid is 10000 plus the code of the last character, so com.c gets 10000 + 99 =
                // 10099, which the row assertion recomputes.
                uid = 10000 + pkg.last().code
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
    }

    private fun ActivityMain.list() = findViewById<RecyclerView>(R.id.rvApplication)
    /**
     * Labels come out in adapter order, so comparing against a list also checks the sort.
     */
    private fun ActivityMain.labels() = (list().adapter as AdapterRule).rules.filter { it.packageName in ours }.map { it.label }

    private fun ActivityMain.row(pkg: String): RuleBinding {
        val adapter = list().adapter as AdapterRule
        // Creating and binding a holder by hand gives the row for pkg whether or not the
        // RecyclerView has laid it out yet.
        val holder = adapter.createViewHolder(list(), 0)
        adapter.bindViewHolder(holder, adapter.rules.indexOfFirst { it.packageName == pkg })
        return holder.binding
    }

    @Test
    fun listsAppsByLabelWithSystemFilter() {
        val activity = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        // With the defaults, system apps are hidden, so Gamma is absent, and alpha precedes Beta
        // even though 'B' sorts before 'a' by character code.
        assertEquals(listOf("alpha", "Beta"), activity.labels())
        with(activity.row("com.c")) {
            // The row shows the label, the package, the uid 10099 and the versionName built in
            // install().
            assertEquals(listOf("Beta", "com.c", "${10000 + 'c'.code}", "v-Beta"),
                listOf(tvName, tvPackage, tvUid, tvVersion).map { it.text.toString() })
        }

        // Pulling the list rebuilds it with the current settings and stops the spinner.
        PreferencesManager.isShowSystem = true
        install("com.d", "delta", false)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The spinner is turned on by hand so that the assertFalse below shows that the refresh
        // turned it off.
        swipe.isRefreshing = true
        // SwipeRefreshLayout offers no getter for its listener, so reflection on the private
        // mListener field fires onRefresh the way a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Rebuilt with system apps shown, the list now includes Gamma and the later-installed
        // delta, still ordered by the collator.
        assertEquals(listOf("alpha", "Beta", "delta", "Gamma"), activity.labels())
        assertFalse(swipe.isRefreshing)

        // With user apps hidden and system apps still shown, a fresh activity lists only the
        // system app.
        PreferencesManager.isShowUser = false
        assertEquals(listOf("Gamma"), Robolectric.buildActivity(ActivityMain::class.java).setup().get().labels())
    }

    @Test
    fun compareOrdersByLabelThroughCollator() {
        val rules = Rule.getRules(context).associateBy { it.label }
        val collator = Collator.getInstance(Locale.ENGLISH)
        assertTrue(Rule.compare(collator, rules["alpha"]!!, rules["Beta"]!!) < 0)
        // RuleComparator.invoke returns Any, so the result is cast to Int; Gamma after Beta gives
        // a positive value.
        assertTrue((RuleComparator(collator).invoke(rules["Gamma"], rules["Beta"]) as Int) > 0)
        assertEquals(0, Rule.compare(collator, rules["Beta"]!!, rules["Beta"]!!))
    }

    @Test
    fun eachBoxStoresItsOwnRule() {
        PreferencesManager.isEnabled = true
        // Each key names its own SharedPreferences file, keyed by package name; names and boxes
        // are paired by index.
        val names = listOf(Keys.WIFI_ON, Keys.OTHER_ON, Keys.WIFI_SCREEN_ON, Keys.OTHER_SCREEN_ON,
            Keys.ROAMING_ON, Keys.LOCKDOWN, Keys.IS_APPLY, Keys.NOTIFY_ON)
        val boxes = listOf<(RuleBinding) -> CompoundButton>({ it.cbWifi }, { it.cbOther }, { it.cbScreenWifi },
            { it.cbScreenOther }, { it.cbRoaming }, { it.ivLockdown }, { it.cbApply }, { it.cbNotify })
        val controller = Robolectric.buildActivity(ActivityMain::class.java).setup()
        // These are the starting states of com.b's boxes: wifi, other and apply on, all the others
        // off.
        val shown = names.indices.map { boxes[it](controller.get().row("com.b")).isChecked }
        assertEquals(listOf(true, true, false, false, false, false, true, false), shown)
        val app = shadowOf(controller.get().application)
        for (i in names.indices) {
            val prefs = context.getSharedPreferences(names[i], Context.MODE_PRIVATE)
            // No earlier box has written this rule.
            assertFalse(names[i], prefs.contains("com.b"))
            // The row is bound again on every round, so each box reflects what is stored at that
            // moment.
            boxes[i](controller.get().row("com.b")).performClick()
            // The fallback is the old state, so a click that wrote nothing fails here just as a
            // wrong value would.
            assertEquals(names[i], !shown[i], prefs.getBoolean("com.b", shown[i]))
            // Every click must start ServiceSinkhole once; nextStartedService consumes one start
            // per round.
            assertEquals(ServiceSinkhole::class.java.name, app.nextStartedService.component!!.className)
        }
        // After recreate, the rows are read back from storage: com.b shows every box flipped while
        // com.c keeps its starting states, so the writes were keyed by package.
        controller.recreate()
        val row = controller.get().row("com.b")
        assertEquals(shown.map { !it }, boxes.map { it(row).isChecked })
        assertEquals(shown, boxes.map { it(controller.get().row("com.c")).isChecked })
    }
}
