/*
 * Row list state plus a back callback; the model is itself a BackCallback that forwards each back
 * press to it.
 */
package com.instacart.client.orderstatus.deliverydetails

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCE

data class ICDeliveryDetailsRenderModel(
    val rowsLce: UCE<List<Any>, ICRetryableException>,
    val backCallback: BackCallback,
) : BackCallback by backCallback
