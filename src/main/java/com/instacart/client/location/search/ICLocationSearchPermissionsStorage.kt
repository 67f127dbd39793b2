/*
 * Keeps the flag that records whether search location permissions were seen, stored as a boolean
 * in the "retailers.prefs" preferences file under one fixed key.
 */
package com.instacart.client.location.search

import android.content.Context
import com.instacart.client.persistence.ICSharedPreferencesWrapper

class ICLocationSearchPermissionsStorage(context: Context): ICLocationSearchPermissionsStore {
    private val preferencesWrapper = ICSharedPreferencesWrapper(context, "retailers.prefs")

    override fun setSeenSearchLocationPermissions(seen: Boolean) {
        preferencesWrapper.putBoolean(KEY_SEARCH_LOCATION_PERMISSIONS_SEEN, seen)
    }

    override fun hasSeenSearchLocationPermissions(): Boolean {
        // Reads false when nothing has been stored yet, so a fresh install counts as not seen.
        return preferencesWrapper.getBoolean(KEY_SEARCH_LOCATION_PERMISSIONS_SEEN, false)
    }

    private companion object {
        const val KEY_SEARCH_LOCATION_PERMISSIONS_SEEN = "search location permissions seen"
    }
}
