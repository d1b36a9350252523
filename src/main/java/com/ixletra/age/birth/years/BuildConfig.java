package com.ixletra.age.birth.years;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
