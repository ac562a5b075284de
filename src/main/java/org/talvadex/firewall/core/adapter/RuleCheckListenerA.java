package org.talvadex.firewall.core.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import org.talvadex.firewall.Rule;

/**
 * Captures the rule, adapter and context when the row is bound, so the toggle applies to that
 * row's rule.
 */
public final class RuleCheckListenerA implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final Rule rule;
    public final AdapterRule adapter;

    public RuleCheckListenerA(Context context, Rule rule, AdapterRule adapter) {
        this.rule = rule;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AdapterRule adapter = this.adapter;
        Context context = this.context;
        // The A variant; all the logic is in AdapterRule.onRuleCheckedA.
        AdapterRule.onRuleCheckedA(rule, adapter, context, button, isChecked);
    }
}
