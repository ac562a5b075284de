/*
 * Shows the log table in a list fed by the repository while the screen is at least started. Each
 * emitted list replaces the adapter's rows whole, keeping the order the repository gives.
 */
package org.talvadex.firewall.ui.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.talvadex.firewall.R
import org.talvadex.firewall.core.adapter.AdapterLog
import org.talvadex.firewall.data.local.database.AppDatabase
import org.talvadex.firewall.data.local.database.DatabaseRepositoryImpl
import org.talvadex.firewall.databinding.LogActivityBinding

/** Logs tab: the log table, newest first, updated while shown. */
class ActivityLog : BaseActivity() {

    override val layoutResourceId = R.layout.log_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LogActivityBinding.bind(contentFrameLayout.getChildAt(0))
        val adapter = AdapterLog()
        binding.lvLog.adapter = adapter
        val db = AppDatabase.getInstance(this)
        val repository = DatabaseRepositoryImpl(db.logDao(), db.accessDao(), db.dnsDao(), db.forwardDao(), db.appDao())
        lifecycleScope.launch {
            // Collection stops when the activity stops and begins again on start, so updates only
            // reach the list while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The screen has no filter: every kind of entry is asked for.
                repository.getLog(true, true, true, true, true).collect { adapter.set(it) }
            }
        }
    }
}
