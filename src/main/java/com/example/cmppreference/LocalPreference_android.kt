/*
 * Implements the AppContext storage calls on one private SharedPreferences file named SP_NAME.
 * Each call fetches the file through AppContext.get, so AppContext.set must run first.
 */
package com.example.cmppreference

import android.content.Context
import android.content.SharedPreferences

const val SP_NAME = "kmm_app"

private fun AppContext.getSharedPreferences(): SharedPreferences =
    get().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

private fun AppContext.getSharedPreferencesEdit(): SharedPreferences.Editor =
    getSharedPreferences().edit()

/**
 * apply writes to disk asynchronously, but an immediate read still sees the new value from memory.
 */
fun AppContext.putInt(key: String, value: Int) {
    getSharedPreferencesEdit().putInt(key, value).apply()
}

/**
 * Throws ClassCastException if the key holds a different type.
 */
fun AppContext.getInt(key: String, defaultValue: Int): Int {
    return getSharedPreferences().getInt(key, defaultValue)
}

fun AppContext.putString(key: String, value: String) {
    getSharedPreferencesEdit().putString(key, value).apply()
}

fun AppContext.getString(key: String): String? {
    return getSharedPreferences().getString(key, null)
}

fun AppContext.putBoolean(key: String, value: Boolean) {
    getSharedPreferencesEdit().putBoolean(key, value).apply()
}

fun AppContext.getBoolean(key: String, defaultValue: Boolean): Boolean {
    return getSharedPreferences().getBoolean(key, defaultValue)
}
