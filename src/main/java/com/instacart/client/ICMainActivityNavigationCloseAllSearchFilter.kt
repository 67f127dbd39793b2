/*
 * Matches names that start with browse_container and also contain search_v3, or names that start
 * with search_v4 or ICCollectionsKey. Entries without a name never match.
 */
package com.instacart.client

import androidx.fragment.app.FragmentManager.BackStackEntry

internal object ICMainActivityNavigationCloseAllSearchFilter : (BackStackEntry) -> Boolean {
  override fun invoke(backStackEntry: BackStackEntry): Boolean {
    return (backStackEntry.name?.startsWith("browse_container") == true
        && backStackEntry.name?.contains("search_v3") == true)
        || backStackEntry.name?.startsWith("search_v4") == true
        || backStackEntry.name?.startsWith("ICCollectionsKey") == true
  }
}
