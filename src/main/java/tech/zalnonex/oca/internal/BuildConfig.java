package tech.zalnonex.oca.internal;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "tech.zalnonex.oca.internal";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "ocaFlavor";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "1.3.2";
  public static final String BASE_URL = System.getProperty("oca.base.url", "https://server.main.example");
}
