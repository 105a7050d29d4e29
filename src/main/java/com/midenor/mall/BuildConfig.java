package com.midenor.mall;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
