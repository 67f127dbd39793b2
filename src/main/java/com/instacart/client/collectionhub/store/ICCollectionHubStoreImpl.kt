/*
 * Backs the coachmark store with a shared-preferences file named hub.prefs, so each property read
 * or write goes straight to that file with no in-memory copy kept here.
 */
package com.instacart.client.collectionhub.store

import android.content.Context
import com.instacart.client.persistence.ICSharedPreferencesWrapper

class ICCollectionHubStoreImpl(context: Context) : ICCollectionHubStore {
  private val prefsWrapper = ICSharedPreferencesWrapper(context, "hub.prefs")

  /**
   * Reads 0 when the key has never been written.
   */
  override var addressCoachmarkDisplayedCount: Int
    get() = prefsWrapper.getInt("address_coachmark_displayed_count", 0)
    set(value) {
      prefsWrapper.putInt("address_coachmark_displayed_count", value)
    }

  /**
   * Reads false until the flag is first set.
   */
  override var addressCoachmarkDisplayedInSession: Boolean
    get() = prefsWrapper.getBoolean("address_coachmark_displayed_in_session", false)
    set(value) {
      prefsWrapper.putBoolean("address_coachmark_displayed_in_session", value)
    }
}
