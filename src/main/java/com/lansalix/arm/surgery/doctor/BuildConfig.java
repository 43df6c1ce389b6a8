package com.lansalix.arm.surgery.doctor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
