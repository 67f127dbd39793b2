/*
 * Holds what the order-success screen renders for one state, along with the callbacks for up
 * navigation and back presses. A null stepper state or snackbar is the default when none is
 * supplied.
 */
package com.instacart.client.ordersuccess

import android.view.View
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationScreenRenderModel
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

/**
 * Back presses are delegated to onBackPressed through class delegation, so the model itself works
 * as a BackCallback, and dialogRenderModel fulfils ICHasDialog.
 */
data class ICOrderSuccessRenderModel(
    val title: String,
    val toolbarVisible: Boolean,
    val stepperState: ICOrderSuccessStepperRenderModel? = null,
    val containerRenderModel: ICContainerGridRenderModel?,
    val sendRequestState: UCT<Any?>,
    val snackbar: ((View) -> Unit)? = null,
    val onUpSelected: () -> Unit,
    val educationModalState: ICEducationScreenRenderModel?,
    override val dialogRenderModel: ICDialogRenderModel<*>,
    val onBackPressed: BackCallback
) : ICHasDialog, BackCallback by onBackPressed
