package org.talvadex.firewall.core.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import org.talvadex.firewall.Rule;

/**
 * Same as RuleCheckListenerA, but routes to the B handler for a different toggle on the rule.
 */
public final class RuleCheckListenerB implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final Rule rule;
    public final AdapterRule adapter;

    public RuleCheckListenerB(Context context, Rule rule, AdapterRule adapter) {
        this.rule = rule;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AdapterRule adapter = this.adapter;
        Context context = this.context;
        // The B variant; all the logic is in AdapterRule.onRuleCheckedB.
        AdapterRule.onRuleCheckedB(rule, adapter, context, button, isChecked);
    }
}
