package org.talvadex.firewall.core.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import org.talvadex.firewall.Rule;

/**
 * Same as WifiCheckListener, but routes to the handler of the other-networks toggle.
 */
public final class OtherCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final Rule rule;
    public final AdapterRule adapter;

    /**
     * Made anew on each bind, so the fields hold the rule shown at bind time; the handler stores
     * under Keys.OTHER_ON.
     */
    public OtherCheckListener(Context context, Rule rule, AdapterRule adapter) {
        this.rule = rule;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The other-networks toggle; all the logic is in AdapterRule.onOtherChecked.
        AdapterRule.onOtherChecked(rule, adapter, context, button, isChecked);
    }
}
