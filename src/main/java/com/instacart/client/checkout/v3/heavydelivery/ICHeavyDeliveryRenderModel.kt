/*
 * Holds what the heavy delivery screen renders: the module grid, footer label, sticky header and
 * tap handler. The model answers back presses itself by delegating BackCallback to backCallback.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.checkout.v3.heavydelivery.sticky.ICStickyHeaderRenderModel
import com.instacart.client.core.ICIdentical
import com.instacart.formula.android.BackCallback

data class ICHeavyDeliveryRenderModel(
    val containerRenderModel: ICContainerGridRenderModel,
    val footerLabel: CharSequence,
    val stickyHeader: ICStickyHeaderRenderModel,
    val backCallback: BackCallback,
    val functions: Functions,
) : BackCallback by backCallback {
    class Functions(
        val onTap: () -> Unit,
    ) : ICIdentical()
}
