package com.prisatix.zgxiquwang.cyx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
