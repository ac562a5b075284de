/*
 * Holds the string constants LOG, RESOLVE and ORGANIZATION plus a single INSTANCE built in the
 * static initializer; the private constructor prevents other instances.
 */
package org.talvadex.firewall.core;

public final class PreferencesConstants {

    public static final PreferencesConstants INSTANCE;
    public static final String LOG = "log";
    public static final String RESOLVE = "resolve";
    public static final String ORGANIZATION = "organization";

    private PreferencesConstants() {
    }

    static {
        INSTANCE = new PreferencesConstants();
    }
}
