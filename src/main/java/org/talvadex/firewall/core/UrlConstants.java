/*
 * Holds three URL string constants and a single INSTANCE created once in the static initializer.
 */
package org.talvadex.firewall.core;

public final class UrlConstants {

    public static final UrlConstants INSTANCE;
    public static final String DEFAULT_HOSTS_URL = "https://www.firewall.example/hosts";
    /**
     * Both scan URLs end open, with a trailing slash or port=, so a value must be appended to
     * them.
     */
    public static final String IP_SCAN_URL = "https://www.dnslytics.com/whois-lookup/";
    public static final String PORT_SCAN_URL = "https://www.speedguide.net/port.php?port=";

    private UrlConstants() {
    }

	static {
        INSTANCE = new UrlConstants();
    }
}
