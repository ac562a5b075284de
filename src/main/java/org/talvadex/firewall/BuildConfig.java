package org.talvadex.firewall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "org.talvadex.firewall";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.4";
  public static final boolean PLAY_STORE_RELEASE = false;
  public static final String GITHUB_LATEST_API = "https://api.github.com/repos/example-dev/NetGguard/releases/latest";
  public static final String HOSTS_FILE_URI = "https://raw.githubusercontent.com/example-user/HostList/master/hostlist.txt";
}
