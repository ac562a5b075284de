/*
 * Home screen of switches that read and write PreferencesManager settings. The main switch turns
 * the firewall on only once VPN consent is held, going through the system consent screen when
 * needed. Turning it off stores the flag and reloads the sinkhole. Every other switch stores its
 * setting on each change, and of those only lockdown also reloads the service.
 */
package org.talvadex.firewall.ui.activity

import android.net.VpnService
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.reflect.KMutableProperty0
import org.talvadex.firewall.PreferencesManager
import org.talvadex.firewall.R
import org.talvadex.firewall.ServiceSinkhole
import org.talvadex.firewall.databinding.HomeActivityBinding

class ActivityHome : BaseActivity() {

    override val layoutResourceId: Int = R.layout.home_activity

    private lateinit var home: HomeActivityBinding

    // The VPN consent screen answers here; a refusal turns the switch back off.
    private val vpnConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Setting the switch to false here runs its listener, which stores isEnabled as false and
        // reloads with "firewall off".
        if (it.resultCode == RESULT_OK) enable() else home.swEnabled.isChecked = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        home = HomeActivityBinding.bind(contentFrameLayout.getChildAt(0))

        // Set before the listener is attached, so showing the stored state starts neither consent
        // nor a reload.
        home.swEnabled.isChecked = PreferencesManager.isEnabled
        home.swEnabled.setOnCheckedChangeListener { _, checked ->
            if (!checked) {
                PreferencesManager.isEnabled = false
                ServiceSinkhole.reload("firewall off", this, true)
            } else if (!PreferencesManager.isEnabled) {
                // VpnService.prepare returns null when this app already holds VPN consent, so
                // enable runs at once. Otherwise the returned intent opens the consent screen. A
                // check while already enabled does nothing.
                VpnService.prepare(this)?.let { vpnConsent.launch(it) } ?: enable()
            }
        }
        bind(home.swLockdown, PreferencesManager::isLockdown, reload = true)
        bind(home.swLog, PreferencesManager::log)
        bind(home.swMalware, PreferencesManager::scanMalware)
        bind(home.cbFiltering, PreferencesManager::isFilter)
        bind(home.cbLogging, PreferencesManager::isLogApp)
        bind(home.cbNotify, PreferencesManager::isNotifyAccess)
        bind(home.cbShowSystem, PreferencesManager::isShowSystem)
    }

    private fun enable() {
        PreferencesManager.isEnabled = true
        ServiceSinkhole.reload("firewall on", this, true)
    }

    // Shows the stored value and stores each change; a setting that alters what is blocked
    // reloads the service.
    private fun bind(button: CompoundButton, setting: KMutableProperty0<Boolean>, reload: Boolean = false) {
        // Read before the listener is attached, so the initial value is not written back.
        button.isChecked = setting.get()
        button.setOnCheckedChangeListener { _, checked ->
            setting.set(checked)
            // The reason names the property, for example "isLockdown changed".
            if (reload) ServiceSinkhole.reload("${setting.name} changed", this, true)
        }
    }
}
