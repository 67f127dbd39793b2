package com.instacart.client.core

import android.view.View

/**
 * Exposes the root view of whatever component implements it.
 */
interface ICViewProvider {
    val rootView: View
}
