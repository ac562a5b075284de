/*
 * Shows one row per app rule in a RecyclerView and turns each checkbox change into a stored
 * setting. onBindViewHolder fills a row from its Rule and gives each box a fresh listener object
 * holding the rule, the adapter and the context. That listener forwards to the matching static
 * handler here. Each handler sets one field on the shared Rule object, then changed stores it,
 * redraws that row and reloads the sinkhole service. The rules list is shared by binding and by
 * changed, which finds the row to redraw by looking the rule up in it.
 */
package org.talvadex.firewall.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import org.talvadex.firewall.PreferencesManager.Keys
import org.talvadex.firewall.Rule
import org.talvadex.firewall.ServiceSinkhole
import org.talvadex.firewall.databinding.RuleBinding

/**
 * One row per app. The boxes carry the listener of one letter each: A wifi, B other, N screen-on
 * wifi, O screen-on other, R roaming, T lockdown, U apply, Y notify.
 */
class AdapterRule(private val context: Context) : RecyclerView.Adapter<AdapterRule.ViewHolder>() {

    /**
     * Keeps the generated binding so each bind reaches its views without lookups.
     */
    class ViewHolder(val binding: RuleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Readable from outside so changed can find a rule's position; only set replaces it.
     */
    var rules: List<Rule> = emptyList()
        private set

    /**
     * Redraws every row, since the new list may differ in length and order.
     */
    fun set(rules: List<Rule>) {
        this.rules = rules
        notifyDataSetChanged()
    }

    override fun getItemCount() = rules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RuleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rule = rules[position]
        with(holder.binding) {
            tvName.text = rule.label
            tvPackage.text = rule.packageName
            tvUid.text = rule.uid.toString()
            tvVersion.text = rule.version
            // Listeners are set after the state, so showing a rule does not store it again.
            bind(cbWifi, rule.wifi, WifiCheckListener(context, rule, this@AdapterRule))
            bind(cbOther, rule.other, OtherCheckListener(context, rule, this@AdapterRule))
            bind(cbScreenWifi, rule.screenWifi, ScreenWifiCheckListener(context, rule, this@AdapterRule))
            bind(cbScreenOther, rule.screenOther, ScreenOtherCheckListener(context, rule, this@AdapterRule))
            bind(cbRoaming, rule.roaming, RoamingCheckListener(context, rule, this@AdapterRule))
            bind(ivLockdown, rule.lockdown, LockdownCheckListener(context, rule, this@AdapterRule))
            bind(cbApply, rule.apply, ApplyCheckListener(context, rule, this@AdapterRule))
            bind(cbNotify, rule.notify, NotifyCheckListener(context, rule, this@AdapterRule))
        }
    }

    /**
     * A recycled holder's box still carries the listener made for its earlier rule. Clearing it
     * first stops the new isChecked from being written onto that earlier rule. The same order
     * keeps the redraw requested in changed from firing the listener again.
     */
    private fun bind(box: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
        box.setOnCheckedChangeListener(null)
        box.isChecked = checked
        box.setOnCheckedChangeListener(listener)
    }

    companion object {
        // Stores the rule under its preferences name, redraws the row and reloads the sinkhole.
        private fun changed(rule: Rule, adapter: AdapterRule, context: Context, name: String, isChecked: Boolean) {
            // Stores first, then redraws: the row rebound by notifyItemChanged reads Rule fields
            // that the calling handler has already set.
            rule.store(context, name, isChecked)
            // The position comes from indexOf on the current list, so the rule must be an element
            // of the list given to the latest set.
            adapter.notifyItemChanged(adapter.rules.indexOf(rule))
            // Runs on every single toggle, so each checkbox click causes its own reload.
            ServiceSinkhole.reload("rule changed", context, true)
        }

        @JvmStatic
        fun onWifiChecked(rule: Rule, adapter: AdapterRule, context: Context, button: CompoundButton, isChecked: Boolean) {
            // Every handler below follows this pattern: set one Rule field, then store it under
            // its own Keys name. Only the field and the key differ.
            rule.wifi = isChecked
            changed(rule, adapter, context, Keys.WIFI_ON, isChecked)
        }

        @JvmStatic
        fun onOtherChecked(rule: Rule, adapter: AdapterRule, context: Context, button: CompoundButton, isChecked: Boolean) {
            rule.other = isChecked
            changed(rule, adapter, context, Keys.OTHER_ON, isChecked)
        }

        @JvmStatic
        fun onScreenWifiChecked(rule: Rule, adapter: AdapterRule, context: Context, button: CompoundButton, isChecked: Boolean) {
            rule.screenWifi = isChecked
            changed(rule, adapter, context, Keys.WIFI_SCREEN_ON, isChecked)
        }

        @JvmStatic
        fun onScreenOtherChecked(rule: Rule, adapter: AdapterRule, context: Context, button: CompoundButton, isChecked: Boolean) {
            rule.screenOther = isChecked
            changed(rule, adapter, context, Keys.OTHER_SCREEN_ON, isChecked)
        }

        @JvmStatic
        fun onRoamingChecked(rule: Rule, adapter: AdapterRule, context: Context, button: CompoundButton, isChecked: Boolean) {
            rule.roaming = isChecked
            changed(rule, adapter, context, Keys.ROAMING_ON, isChecked)
        }

        @JvmStatic
        fun onLockdownChecked(rule: Rule, adapter: AdapterRule, context: Context, button: CompoundButton, isChecked: Boolean) {
            rule.lockdown = isChecked
            changed(rule, adapter, context, Keys.LOCKDOWN, isChecked)
        }

        @JvmStatic
        fun onApplyChecked(rule: Rule, adapter: AdapterRule, context: Context, button: CompoundButton, isChecked: Boolean) {
            rule.apply = isChecked
            changed(rule, adapter, context, Keys.IS_APPLY, isChecked)
        }

        @JvmStatic
        fun onNotifyChecked(rule: Rule, adapter: AdapterRule, context: Context, button: CompoundButton, isChecked: Boolean) {
            rule.notify = isChecked
            changed(rule, adapter, context, Keys.NOTIFY_ON, isChecked)
        }
    }
}
