/*
 * Holds the EXTRA_SEARCH and EXPORT_PCAP_PREFIX_NAME string constants plus a single INSTANCE built
 * in the static initializer.
 */
package org.talvadex.firewall.core;

public final class MainConstants {
    public static final MainConstants INSTANCE;
    public static final String EXTRA_SEARCH = "search";
    public static final String EXPORT_PCAP_PREFIX_NAME = "firewall_";

    private MainConstants() {
    }

	static {
        INSTANCE = new MainConstants();
    }
}
