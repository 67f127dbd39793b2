package com.instacart.client.core

import android.content.Context
import android.content.Intent

/**
 * This interface allows modules to control the main intent used.
 */
interface ICMainIntentProvider {
    /**
     * Both flags default to false, so callers only name the behaviours they want.
     */
    fun initializeIntent(context: Context, clearBackStack: Boolean = false, showSplash: Boolean = false): Intent
}
