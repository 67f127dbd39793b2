package com.instacart.client.auth.usecase

import android.app.Activity

/**
 * Starts the AuthV4 flow from the given activity.
 */
interface ICAuthV4RouterUseCase {
  /**
   * Implementations launch the AuthV4 flow from the given activity.
   */
  fun startAuthV4Activity(context: Activity)
}
