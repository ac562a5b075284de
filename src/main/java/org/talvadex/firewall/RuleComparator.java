/*
 * Wraps Rule.Companion.compare as a Kotlin two-argument function bound to one Collator.
 */
package org.talvadex.firewall;

import kotlin.jvm.functions.Function2;

public final class RuleComparator implements Function2 {
   public final java.text.Collator collator;

   public RuleComparator(java.text.Collator collator) {
      this.collator = collator;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // A non-Rule argument makes either cast throw ClassCastException before compare runs.
      Rule rule = (Rule)first;
      Rule other = (Rule)second;
      return Rule.Companion.compare(this.collator, rule, other);
   }
}
