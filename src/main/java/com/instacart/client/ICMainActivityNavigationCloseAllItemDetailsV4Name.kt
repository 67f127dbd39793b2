/*
 * Returns a back-stack entry's name unchanged, or null when the entry has none.
 */
package com.instacart.client

import androidx.fragment.app.FragmentManager.BackStackEntry

internal object ICMainActivityNavigationCloseAllItemDetailsV4Name : (BackStackEntry) -> String? {
  override fun invoke(it: BackStackEntry): String? {
    return it.name
  }
}
