/*
 * Yields the entry's name as is; onNavigationEvent pops to that name once the search filter
 * matches.
 */
package com.instacart.client

import androidx.fragment.app.FragmentManager.BackStackEntry

internal object ICMainActivityNavigationCloseAllSearchName : (BackStackEntry) -> String? {
  override fun invoke(backStackEntry: BackStackEntry): String? {
    return backStackEntry.name
  }
}
