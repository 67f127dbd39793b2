package com.mivonix.beamsdk.internal

import android.content.SharedPreferences
import androidx.core.content.edit

object BeamFileSource {
    @JvmStatic
    fun set(preferences: SharedPreferences, key: String, value: Any?) = when (value) {
        // A null value is written with putString, so it stores a null string under the key; any
        // type not listed throws.
        null, is String -> preferences.edit { putString(key, value as? String) }
        is Int -> preferences.edit { putInt(key, value) }
        is Boolean -> preferences.edit { putBoolean(key, value) }
        is Float -> preferences.edit { putFloat(key, value) }
        is Long -> preferences.edit { putLong(key, value) }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}
