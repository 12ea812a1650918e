/*
 * Passes the given Context on to OoO0oO0oO_2.O0oo0oOOo000O through one static initialize call.
 */
package com.spark.recognition;

import OO0OooOo000.OoO0oO0oO_2;

import android.content.Context;

public class MlKitMgr
{
    public static void initialize(Context context)
    {
        OoO0oO0oO_2.O0oo0oOOo000O(context);
    }
}
