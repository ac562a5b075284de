/*
 * Lists the rules of installed apps in a RecyclerView, filtered and sorted each time the list is
 * built. The list is built on create and again on each swipe to refresh. Every build reads all
 * rules anew and hands the adapter a new list.
 */
package org.talvadex.firewall.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.Collator
import java.util.Locale
import org.talvadex.firewall.PreferencesManager
import org.talvadex.firewall.R
import org.talvadex.firewall.Rule
import org.talvadex.firewall.RuleComparator
import org.talvadex.firewall.core.adapter.AdapterRule
import org.talvadex.firewall.databinding.AppsActivityBinding

/** Firewall tab: one rule row per installed app, sorted by label. */
class ActivityMain : BaseActivity() {

    override val layoutResourceId = R.layout.apps_activity

    private lateinit var binding: AppsActivityBinding
    private lateinit var adapter: AdapterRule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppsActivityBinding.bind(contentFrameLayout.getChildAt(0))
        adapter = AdapterRule(this)
        binding.rvApplication.layoutManager = LinearLayoutManager(this)
        binding.rvApplication.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            updateRules()
            // updateRules runs synchronously, so the spinner is cleared as soon as the new list is
            // set.
            binding.swipeRefresh.isRefreshing = false
        }
        updateRules()
    }

    // System apps are listed only with isShowSystem, user apps only with isShowUser.
    private fun updateRules() {
        // The collator follows the device locale, so the order can change with the language
        // setting.
        val comparator = RuleComparator(Collator.getInstance(Locale.getDefault()))
        adapter.set(
            Rule.getRules(this)
                .filter { if (it.system) PreferencesManager.isShowSystem else PreferencesManager.isShowUser }
                .sortedWith { a, b -> comparator.invoke(a, b) as Int }
        )
    }
}
