/*
 * Thin typed layer over one private SharedPreferences file. Each getter reads with a default given
 * by the caller, and each setter saves one value with its own apply(). string() wraps a single key
 * as a Preference.
 */
package com.instacart.client.persistence

import android.content.Context
import android.content.SharedPreferences

class ICSharedPreferencesWrapper(context: Context, name: String) {

  val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

  fun getBoolean(key: String, default: Boolean): Boolean {
    return sharedPreferences.getBoolean(key, default)
  }

  fun putBoolean(key: String, value: Boolean) {
    // apply() updates the in-memory values at once and writes to disk in the background.
    sharedPreferences.edit().putBoolean(key, value).apply()
  }

  fun getInt(key: String, default: Int): Int {
    return sharedPreferences.getInt(key, default)
  }

  fun putInt(key: String, value: Int) {
    sharedPreferences.edit().putInt(key, value).apply()
  }

  fun getLong(key: String, default: Long): Long {
    return sharedPreferences.getLong(key, default)
  }

  fun putLong(key: String, value: Long) {
    sharedPreferences.edit().putLong(key, value).apply()
  }

  fun getString(key: String, default: String?): String? {
    return sharedPreferences.getString(key, default)
  }

  /**
   * A null value removes the key.
   */
  fun putString(key: String, value: String?) {
    sharedPreferences.edit().putString(key, value).apply()
  }

  fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> {
    // Turns a null result into an empty set, so callers always receive a set.
    return sharedPreferences.getStringSet(key, defaultValue) ?: emptySet()
  }

  // Preference backed by the string stored under the given key
  fun string(key: String, defaultValue: String?): Preference<String?> {
    // Nothing is cached here: each get() reads the file again and each update() calls putString.
    return object : Preference<String?> {
      override fun get(): String? {
        return getString(key, defaultValue)
      }

      override fun update(value: String?) {
        putString(key, value)
      }
    }
  }

  fun clear() {
    // Wipes every key in this file.
    sharedPreferences.edit().clear().apply()
  }
}
