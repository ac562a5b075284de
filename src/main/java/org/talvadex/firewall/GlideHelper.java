package org.talvadex.firewall;

import r2.a_2;

/**
 * Adds no members; all behaviour comes from a_2.
 */
public final class GlideHelper extends a_2 {
    public static final int $stable = 0;
}
