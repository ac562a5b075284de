/*
 * Holds one package-name string, OPEN_INTENTS_FILE_MANAGER, and a single INSTANCE created by the
 * static initializer.
 */
package org.talvadex.firewall.core;

public final class PackageConstants {

    public static final PackageConstants INSTANCE;
    public static final String OPEN_INTENTS_FILE_MANAGER = "org.openintents.filemanager";

    private PackageConstants() {
    }

    static {
        INSTANCE = new PackageConstants();
    }
}
