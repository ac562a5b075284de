/*
 * The three fields are final, so each listener keeps the rule, adapter and context it was created
 * with. Every checked-state change on its button reaches the handler with that same rule.
 */
package org.talvadex.firewall.core.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import org.talvadex.firewall.Rule;

/**
 * Captures the rule, adapter and context for one toggle; the logic is in
 * AdapterRule.onRoamingChecked.
 */
public final class RoamingCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final Context context;
    public final Rule rule;
	public final AdapterRule adapter;

    public RoamingCheckListener(Context context, Rule rule, AdapterRule adapter) {
        this.rule = rule;
		this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button and the new checked state are forwarded unchanged, and the handler decides
        // what to update.
        AdapterRule.onRoamingChecked(rule, adapter, context, button, isChecked);
    }
}
