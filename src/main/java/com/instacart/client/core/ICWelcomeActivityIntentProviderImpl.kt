package com.instacart.client.core

import android.content.Context
import android.content.Intent
import com.instacart.client.auth.ICAuthV3Activity

/**
 * Opens the signed-out flow's host activity.
 */
class ICWelcomeActivityIntentProviderImpl : ICWelcomeActivityIntentProvider {
  override fun initializeIntent(context: Context, isAnonymousUpgrade: Boolean): Intent {
    return Intent(context, ICAuthV3Activity::class.java)
      .putExtra(ICAuthV3Activity.EXTRA_ANONYMOUS_UPGRADE, isAnonymousUpgrade)
  }
}
