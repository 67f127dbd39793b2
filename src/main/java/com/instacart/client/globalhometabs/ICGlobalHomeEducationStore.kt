/*
 * Tracks whether the search tab badge should still be shown.
 */
package com.instacart.client.globalhometabs

interface ICGlobalHomeEducationStore {
    fun onSearchTabBadgeSelected()
    fun clear()
    fun showSearchTabBadge(): Boolean
}
