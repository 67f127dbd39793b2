/*
 * Persists, in its own shared-preferences file, whether the user has selected the search tab
 * badge, so the badge shows until that first selection.
 */
package com.instacart.client.globalhometabs

import android.content.Context
import com.instacart.client.persistence.ICSharedPreferencesWrapper

class ICGlobalHomeEducationStoreImpl(
    context: Context
) : ICGlobalHomeEducationStore {
    private val prefs = ICSharedPreferencesWrapper(context, "global_home_tabs_education_prefs")

    override fun clear() {
        prefs.clear()
    }

    override fun onSearchTabBadgeSelected() {
        prefs.putBoolean(KEY_SEARCH_TAB_SEEN_BY_USER, true)
    }

    override fun showSearchTabBadge(): Boolean {
        // A missing key defaults to false, so the badge shows on a fresh install and again after
        // clear().
        return !prefs.getBoolean(KEY_SEARCH_TAB_SEEN_BY_USER, false)
    }

    companion object {
        private const val KEY_SEARCH_TAB_SEEN_BY_USER = "search_tab_seen_by_user"
    }
}
