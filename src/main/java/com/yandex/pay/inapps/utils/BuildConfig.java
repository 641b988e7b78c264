package com.yandex.pay.inapps.utils;

public final class BuildConfig {
  public static final String FLAVOR = "production";
}
