/*
 * Forwards each click to the render model's onClick callback; the clicked view is ignored.
 */
package com.instacart.client.storefront.header

import android.view.View

internal class ICUpcomingDeliveryClickListener(
    private val model: ICUpcomingDeliveryRenderModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        model.onClick()
    }
}
