/*
 * Contract for applying a float progress value to a view.
 */
package com.instacart.client.storefront.header

import android.view.View

interface PropertyProgressApplicator {
    fun apply(view: View, progress: Float)
}
