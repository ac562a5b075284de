/*
 * Inflates every generated view binding for the app's layouts under AppTheme. It checks that each
 * binding got a root of its own and that the base activity's bottom bar lists its five
 * destinations in order.
 */
package org.talvadex.firewall.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.talvadex.firewall.R

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        // bind() throws on a missing view and on a view or root of another class.
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        val bindings: List<ViewBinding> = listOf(
            AboutBinding.inflate(inflater), AccessBinding.inflate(inflater), ActionlogBinding.inflate(inflater),
            ActionmainBinding.inflate(inflater), AppsActivityBinding.inflate(inflater), BaseActivityBinding.inflate(inflater),
            DatasavingBinding.inflate(inflater), DnsActivityBinding.inflate(inflater), DnsBinding.inflate(inflater),
            DozeBinding.inflate(inflater), FilterBinding.inflate(inflater), ForwardActivityBinding.inflate(inflater),
            ForwardBinding.inflate(inflater), ForwardaddBinding.inflate(inflater), ForwardapprovalBinding.inflate(inflater),
            HomeActivityBinding.inflate(inflater), LogActivityBinding.inflate(inflater), LogBinding.inflate(inflater),
            RuleBinding.inflate(inflater), SureBinding.inflate(inflater))
        // Twenty bindings must give twenty different roots.
        assertEquals(20, bindings.map { it.root }.distinct().size)

        // Index 5 depends on the list order above; moving an entry breaks this cast.
        val base = bindings[5] as BaseActivityBinding
        val items = (0 until base.bottomNavigation.menu.size()).map { base.bottomNavigation.menu.getItem(it).itemId }
        assertEquals(listOf(R.id.nav_home, R.id.nav_firewall, R.id.nav_logs, R.id.nav_dns, R.id.nav_settings), items)
    }
}
