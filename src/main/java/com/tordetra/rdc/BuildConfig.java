package com.tordetra.rdc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
