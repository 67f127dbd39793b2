/*
 * Holds the order success screen's state as one immutable value whose defaults describe an idle
 * screen: no steps, container, event, snackbar, education modal or dialog.
 */
package com.instacart.client.ordersuccess

import android.view.View
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationModalState
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * The send request starts as content rather than loading, so no request shows as pending, while
 * did-you-forget data starts as loading until it arrives.
 */
data class ICOrderSuccessState(
    val steps: List<String> = emptyList(),
    val currentContainer: ICComputedContainer<*>? = null,
    val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
    val sendRequestState: UCT<Any> = Type.Content(""),
    val snackbar: ((View) -> Unit)? = null,
    val educationModalState: ICEducationModalState? = null,
    val didYouForgetLce: UCT<ICDidYouForget> = Type.Loading.UnitType,
    val dialog: ICDialogRenderModel<*> = ICDialogRenderModel.None
)
