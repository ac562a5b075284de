package org.talvadex.firewall

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: opens the app as the launcher does, under Robolectric, and prints
 * each view on screen. -Dtap=name,... taps the views with those id names in turn (bottom bar items,
 * switches, boxes), following any screen a tap starts (a system screen, such as the VPN consent, is accepted), and prints the screen after each tap.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var activity = open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        print(activity.window.decorView, "")
        // A missing or empty property means no taps, and blank names are skipped.
        System.getProperty("tap").orEmpty().split(",").filter { it.isNotBlank() }.forEach { name ->
            activity.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName)).performClick()
            // Runs the work the click posted, so any screen it starts is recorded before the
            // check.
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            // An intent without a component is implicit, so it is treated as a system screen.
            // Explicit intents are opened as app activities.
            if (next?.component == null && next != null) {
                // A system screen such as the VPN consent: the user accepts it.
                println("-- system screen ${next.action ?: "(VPN consent)"} accepted")
                // Sends RESULT_OK back to the activity that asked, as if the user had accepted.
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            } else if (next != null) {
                activity = open(next)
            }
            println("-- after tapping $name: ${activity.javaClass.simpleName}")
            print(activity.window.decorView, "")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun print(view: View, indent: String) {
        // A hidden view is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return
        // Views with no id, or an id that has no resource entry, print as "-".
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("-") else "-"
        val text = (view as? TextView)?.text?.let { " \"$it\"" }.orEmpty()
        val checked = (view as? Checkable)?.let { " checked=${it.isChecked}" }.orEmpty()
        println("$indent$id ${view.javaClass.simpleName}$text$checked")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
