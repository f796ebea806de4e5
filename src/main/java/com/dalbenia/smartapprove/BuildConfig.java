package com.dalbenia.smartapprove;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dalbenia.smartapprove";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 109992;

  public static final String VERSION_NAME = "1.4.0";

  public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";

  public static final String APP_CENTER_KEY =
      "YOUR_APP_CENTER_KEY";

  public static final String GATEWAY_URL = "https://online.bank.example/";

  public static final String IDENTITY_URL = "https://identity.bank.example";

  public static final String CONFIG_FILE_PATH = "backbase/config_prod.json";
}
