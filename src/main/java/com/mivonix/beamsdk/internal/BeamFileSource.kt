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

    /** The stored string under the key, or the default when none is stored. */
    operator fun get(preferences: SharedPreferences, key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)
}

/** Stores the value under the key, as [BeamFileSource.set] does. */
internal operator fun SharedPreferences.set(key: String, value: Any?) = BeamFileSource.set(this, key, value)

/**
 * Reads a stored preference of the requested type. A missing String reads as null, the other types
 * as -1, false, -1.0F or -1L.
 */
internal inline fun <reified T : Any> SharedPreferences.get(key: String): T? =
    when (T::class) {
        String::class -> getString(key, null) as T?
        Int::class -> getInt(key, -1) as T?
        Boolean::class -> getBoolean(key, false) as T?
        Float::class -> getFloat(key, -1.0F) as T?
        Long::class -> getLong(key, -1L) as T?
        else -> throw UnsupportedOperationException("Not yet implemented")
    }

internal inline fun <reified T : Any> SharedPreferences.beamPref(key: String): T? = get<T>(key)
