/*
 * Hands each checked-state change, with the button and its new state, to a static AdapterRule
 * handler along with the rule, adapter and context it was built with.
 */
package org.talvadex.firewall.core.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import org.talvadex.firewall.Rule;

public final class WifiCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The fields are final and set once, so each listener stays bound to one rule.
     */
    public final Context context;
    public final Rule rule;
    public final AdapterRule adapter;

    public WifiCheckListener(Context context, Rule rule, AdapterRule adapter) {
        this.rule = rule;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The Wi-Fi toggle; all the logic is in AdapterRule.onWifiChecked.
        AdapterRule.onWifiChecked(rule, adapter, context, button, isChecked);
    }
}
