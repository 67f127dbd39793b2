/*
 * Persists per-popup view counts in the preferences store opened with the given name, keyed by
 * popup key; reads return the caller's default when nothing is stored.
 */
package com.instacart.client.core.features.popup

import android.content.Context
import com.instacart.client.persistence.ICSharedPreferencesWrapper

class ICModalStatsStorage(
    context: Context,
    name: String
) {
    val preferencesWrapper = ICSharedPreferencesWrapper(context, name)

    fun getViewCount(
        popupKey: String,
        defaultCount: Int
    ): Int {
        return preferencesWrapper.getInt(popupKey, defaultCount)
    }

    fun setViewCount(popupKey: String, count: Int) {
        preferencesWrapper.putInt(popupKey, count)
    }
}
