/*
 * Stores and clears a username and password pair in the private SharedPreferences file named by
 * SP_USER. It uses apply(), so writes finish in the background, and clearSpUser removes only those
 * two keys.
 */
package com.quaberio.qingsongindex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in VPN user in the app's SharedPreferences.
 */
public class PreferencesUtils {

    private static final String SP_USER = "user";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PWD = "pwd";

    public static void setUser(Context context, String username, String pwd) {
        // A single editor writes both keys, so they are saved together.
        sp(context).edit().putString(KEY_USERNAME, username).putString(KEY_PWD, pwd).apply();
    }

    public static void clearSpUser(Context context) {
        sp(context).edit().remove(KEY_USERNAME).remove(KEY_PWD).apply();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }
}
