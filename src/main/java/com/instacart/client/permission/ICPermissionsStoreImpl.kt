/*
 * Keeps requested permission names as a string set under a single key in a named
 * shared-preferences file, reached through ICSharedPreferencesWrapper.
 */
package com.instacart.client.permission

import android.content.Context
import androidx.core.content.edit
import com.instacart.client.persistence.ICSharedPreferencesWrapper

private const val PERMISSION_REQUESTED_KEY = "permissions requested"

internal class ICPermissionsStoreImpl(context: Context, preferencesName: String): ICPermissionsStore {
    private val preferencesWrapper: ICSharedPreferencesWrapper = ICSharedPreferencesWrapper(context, preferencesName)

    override fun getPermissionsRequested(): Set<String> {
        return preferencesWrapper.getStringSet(PERMISSION_REQUESTED_KEY)
    }

    override fun updatePermissionsRequested(permissions: Set<String>) {
        // Unions the new names with the stored set, so names are only ever added and duplicates
        // collapse; for example, stored {A} plus {A, B} saves {A, B}.
        val permissionsRequested = permissions + getPermissionsRequested()
        // The core-ktx edit block applies by default rather than committing, so the write finishes
        // asynchronously.
        preferencesWrapper.sharedPreferences.edit {
            putStringSet(PERMISSION_REQUESTED_KEY, permissionsRequested)
        }
    }
}
