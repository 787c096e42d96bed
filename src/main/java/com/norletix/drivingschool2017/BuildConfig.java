package com.norletix.drivingschool2017;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norletix.drivingschool2017";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 70;
    public static final String VERSION_NAME = "7.0.0";
}
