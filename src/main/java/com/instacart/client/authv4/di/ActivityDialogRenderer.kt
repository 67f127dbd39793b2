/*
 * Pushes the dialog of the currently visible fragment's render model into the activity's dialog
 * view.
 */
package com.instacart.client.authv4.di

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.formula.android.FragmentFlowState
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICDialogRenderView
import com.instacart.formula.dialog.ICHasDialog

internal object ActivityDialogRenderer : (ICAuthV4Activity, FragmentFlowState) -> Unit {
  override fun invoke(activity: ICAuthV4Activity, flowState: FragmentFlowState) {
    // No visible state, or a model that isn't ICHasDialog, falls back to ICDialogRenderModel.None.
    val model = (flowState.visibleState()?.renderModel as? ICHasDialog)?.dialogRenderModel ?: ICDialogRenderModel.None
    activity.dialogRenderView.render(model)
  }
}
