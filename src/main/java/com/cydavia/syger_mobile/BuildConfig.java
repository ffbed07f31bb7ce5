package com.cydavia.syger_mobile;

public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.cydavia.syger_mobile";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 253;

  public static final String VERSION_NAME = "3.1.53";

  public static final boolean REMOTE_LOG_ENABLED = true;

  public static final String Environment = "Production";

  public static final String BASE_URL = "https://portal.example/gr/";

  public static final String BASE_AZURE_URL = "https://backend-service.example/";
}
