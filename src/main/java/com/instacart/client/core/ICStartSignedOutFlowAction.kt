/*
 * Declares the hook that subclasses implement to launch a signed-out activity.
 */
package com.instacart.client.core

import android.content.Context

abstract class ICStartSignedOutFlowAction {
    abstract fun startSignedOutActivity(context: Context)
}
