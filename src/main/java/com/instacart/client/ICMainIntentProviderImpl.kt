/*
 * Builds the Intent that starts ICMainActivity, carrying the refresh-bundle and router-redirect
 * flags as boolean extras under fixed string keys.
 */
package com.instacart.client

import android.content.Context
import android.content.Intent
import com.instacart.client.core.ICMainIntentProvider

class ICMainIntentProviderImpl : ICMainIntentProvider {
  override fun initializeIntent(context: Context, refreshBundle: Boolean, isRouterRedirect: Boolean): Intent {
    return Intent(context, ICMainActivity::class.java)
      .putExtra("refresh bundle", refreshBundle)
      .putExtra("router redirect", isRouterRedirect)
  }
}
