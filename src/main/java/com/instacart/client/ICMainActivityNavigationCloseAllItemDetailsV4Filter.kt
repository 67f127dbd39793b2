/*
 * Matches back-stack entries whose name starts with ItemDetailsV4Key; entries without a name never
 * match.
 */
package com.instacart.client

import androidx.fragment.app.FragmentManager.BackStackEntry

internal object ICMainActivityNavigationCloseAllItemDetailsV4Filter : (BackStackEntry) -> Boolean {
  override fun invoke(it: BackStackEntry): Boolean {
    return it.name?.startsWith("ItemDetailsV4Key") ?: false
  }
}
