/*
 * Passes the dialog of the visible fragment's render model to the activity's dialog view.
 */
package com.instacart.client.auth.di

import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.formula.android.FragmentFlowState
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

internal object ICAuthDialogRenderer : (ICAuthV3Activity, FragmentFlowState) -> Unit {
  override fun invoke(activity: ICAuthV3Activity, flowState: FragmentFlowState) {
    // No visible state, or a model that is not ICHasDialog, gives None, so the view always gets a
    // model and never null.
    val dialogRenderModel = when (val model = flowState.visibleState()?.renderModel) {
      is ICHasDialog -> model.dialogRenderModel
      else -> null
    } ?: ICDialogRenderModel.None
    activity.dialogRenderView.render(dialogRenderModel)
  }

}
