package com.zalmebex.pos_wy_s;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig
{
    public final static boolean DEBUG = true;
}
