package com.instacart.client.core

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens the signed-out welcome flow.
 */
interface ICWelcomeActivityIntentProvider {
    fun initializeIntent(context: Context, isAnonymousUpgrade: Boolean): Intent
}
