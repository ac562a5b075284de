/*
 * Hosts a shared bottom navigation bar and an inflated content layout for every screen that
 * extends this class, and switches between five activities when a bar item is picked. Each
 * subclass supplies its own layout through layoutResourceId, which onCreate inflates into the
 * content container. All instances share one selection state in the companion object. A tap on a
 * bar item stores that item and starts its activity. Every started screen then resets the state to
 * its own item and mirrors it back onto the bar.
 */
package org.talvadex.firewall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.talvadex.firewall.PreferencesManager
import org.talvadex.firewall.R
import org.talvadex.firewall.databinding.BaseActivityBinding

abstract class BaseActivity : AppCompatActivity() {

    private lateinit var binding: BaseActivityBinding
    internal var bottomNavigation: BottomNavigationView? = null
    lateinit var contentFrameLayout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        PreferencesManager.init(this)
        super.onCreate(savedInstanceState)
        binding = BaseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        contentFrameLayout = binding.contentContainer
        // Passing true attaches the subclass layout straight into the container. layoutResourceId
        // is read here, during onCreate, so a subclass must be able to return it by then.
        layoutInflater.inflate(layoutResourceId, contentFrameLayout, true)

        initBottomNavigation()
        observeNavigationChanges()
    }

    override fun onDestroy() {
        // The collector writes to the bar through a safe call, so clearing the field here is
        // tolerated by that code.
        bottomNavigation = null
        super.onDestroy()
    }

    abstract val layoutResourceId: Int

    private fun initBottomNavigation() {
        binding.bottomNavigation.apply {
            setupNavigationListener(this)
            // Runs before the field is assigned, so the shared state already names this screen
            // when the observer first reads it.
            updateCurrentNavigationItem()
            bottomNavigation = this
        }
    }

    // Keeps the bottom bar selection in sync with the shared navigation state while started; a
    // screen that starts again, as Home does after a back press, first claims the state for itself
    private fun observeNavigationChanges() {
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                updateCurrentNavigationItem()
                currentNavigationItem.collect { itemId ->
                    bottomNavigation?.selectedItemId = itemId
                }
            }
        }
    }

    private fun setupNavigationListener(bottomNav: BottomNavigationView) {
        bottomNav.setOnItemSelectedListener { menuItem ->
            handleNavigationItemSelected(menuItem.itemId)
        }
    }

    private fun handleNavigationItemSelected(itemId: Int): Boolean {
        val targetActivity = navigationMap[itemId] ?: return false
        // A true check means the target is this screen's class or a subclass of it, so no activity
        // is started. The method still returns true, so the tapped item stays selected.
        if (!javaClass.isAssignableFrom(targetActivity)) {
            _currentNavigationItem.value = itemId
            navigateToActivity(targetActivity)
        }
        return true
    }

    private fun navigateToActivity(activityClass: Class<out AppCompatActivity>) {
        val intent = Intent(this, activityClass).apply {
            // The existing Home instance is brought forward rather than recreated. The other
            // screens use single-top plus clear-top.
            flags = if (activityClass == ActivityHome::class.java) {
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            } else {
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        
        if (javaClass != activityClass) {
            startActivity(intent)
            // Every screen except Home finishes after starting the next one. For example, Home →
            // Logs → DNS finishes Logs, so back from DNS lands on Home.
            if (javaClass != ActivityHome::class.java) {
                finish()
            }
        }
    }

    private fun updateCurrentNavigationItem() {
        // The first class that equals this one gives its item, so ActivityLog gives nav_logs. A
        // class absent from the map falls back to nav_home.
        _currentNavigationItem.value = navigationMap.entries
            .firstOrNull { (_, activityClass) -> javaClass == activityClass }
            ?.key
            ?: R.id.nav_home
    }

    companion object {
        /**
         * Held in the companion so every BaseActivity instance observes one selection, which each
         * screen sets to its own item whenever it starts.
         */
        private val _currentNavigationItem = MutableStateFlow(R.id.nav_home)
        val currentNavigationItem: StateFlow<Int> = _currentNavigationItem.asStateFlow()
        
        /**
         * Maps each bar item id to the activity it opens. Ids not listed here make the selection
         * handler return false.
         */
        private val navigationMap = mapOf(
            R.id.nav_home to ActivityHome::class.java,
            R.id.nav_firewall to ActivityMain::class.java,
            R.id.nav_logs to ActivityLog::class.java,
            R.id.nav_dns to ActivityDns::class.java,
            R.id.nav_settings to ActivitySettings::class.java
        )
    }
}
