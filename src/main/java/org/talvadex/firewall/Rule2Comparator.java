package org.talvadex.firewall;

import kotlin.jvm.functions.Function2;

/**
 * Same as RuleComparator, under a second name.
 */
public final class Rule2Comparator implements Function2 {
   public final java.text.Collator collator;

   public Rule2Comparator(java.text.Collator collator) {
      this.collator = collator;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Throws ClassCastException if either argument is not a Rule.
      Rule rule = (Rule)first;
      Rule other = (Rule)second;
      return Rule.Companion.compare(this.collator, rule, other);
   }
}
