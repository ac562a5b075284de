/*
 * The three fields are final, so the listener stays bound to the rule it was built with. Each
 * checked-state change on its button reaches the handler with that same rule and adapter.
 */
package org.talvadex.firewall.core.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import org.talvadex.firewall.Rule;

/**
 * Captures the rule, adapter and context for one toggle; the logic is in
 * AdapterRule.onScreenOtherChecked.
 */
public final class ScreenOtherCheckListener implements CompoundButton.OnCheckedChangeListener {

   /**
    * Set once in the constructor and passed unchanged on each call.
    */
   public final Context context;
   public final Rule rule;
   public final AdapterRule adapter;

   public ScreenOtherCheckListener(Context context, Rule rule, AdapterRule adapter) {
      this.rule = rule;
      this.adapter = adapter;
      this.context = context;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // The button and new checked state are forwarded as received, and the handler decides what
      // changes.
      AdapterRule.onScreenOtherChecked(rule, adapter, context, button, isChecked);
   }
}
