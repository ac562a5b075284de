/*
 * Shows the dns table in a list that follows database changes while the screen is at least
 * started. It binds the first child of BaseActivity's content frame and builds a repository over
 * the app database's DAOs. Each list the repository emits goes to AdapterDns.
 */
package org.talvadex.firewall.ui.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.talvadex.firewall.R
import org.talvadex.firewall.core.adapter.AdapterDns
import org.talvadex.firewall.data.local.database.AppDatabase
import org.talvadex.firewall.data.local.database.DatabaseRepositoryImpl
import org.talvadex.firewall.databinding.DnsActivityBinding

/** DNS tab: the dns table, updated while shown. */
class ActivityDns : BaseActivity() {

    override val layoutResourceId = R.layout.dns_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DnsActivityBinding.bind(contentFrameLayout.getChildAt(0))
        val adapter = AdapterDns()
        binding.lvDns.adapter = adapter
        val db = AppDatabase.getInstance(this)
        val repository = DatabaseRepositoryImpl(db.logDao(), db.accessDao(), db.dnsDao(), db.forwardDao(), db.appDao())
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and a new one begins on start, so
            // the list is only updated while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                repository.getDns().collect { adapter.set(it) }
            }
        }
    }
}
