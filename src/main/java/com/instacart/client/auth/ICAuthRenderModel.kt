/*
 * Carries everything the auth screen renders: the container grid, bottom drawer, keyboard
 * accessory validity, combined loading state and error dialog. It also serves as the back handler
 * by running the supplied callback. Equality is defined by hand over all six properties, so two
 * models are equal only when every property, the back callback included, is equal.
 */
package com.instacart.client.auth

import com.instacart.client.auth.core.delegate.ICBottomDrawer
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

class ICAuthRenderModel(
  val containerRenderModel: ICContainerGridRenderModel?,
  val bottomDrawer: ICBottomDrawer,
  val hasValidKeyboardAccessoryInput: Boolean,
  val loadingState: UCT<Any>,
  val onBackCallback: () -> Unit,
  override val dialogRenderModel: ICDialogRenderModel<*>
) : BackCallback, ICHasDialog {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICAuthRenderModel) return false

    if (containerRenderModel != other.containerRenderModel) return false
    if (bottomDrawer != other.bottomDrawer) return false
    if (hasValidKeyboardAccessoryInput != other.hasValidKeyboardAccessoryInput) return false
    if (loadingState != other.loadingState) return false
    // Lambdas generally compare by identity, so models match here only if they hold the same
    // callback instance.
    if (onBackCallback != other.onBackCallback) return false
    if (dialogRenderModel != other.dialogRenderModel) return false

    return true
  }

  override fun hashCode(): Int {
    // A null container model hashes to 0 through Kotlin's nullable hashCode extension.
    var result = containerRenderModel.hashCode()
    result = 31 * result + bottomDrawer.hashCode()
    result = 31 * result + (if (hasValidKeyboardAccessoryInput) 1 else 0)
    result = 31 * result + loadingState.hashCode()
    result = 31 * result + onBackCallback.hashCode()
    result = 31 * result + dialogRenderModel.hashCode()
    return result
  }

  /**
   * Always reports the back press as handled after invoking the callback, so it is never passed
   * further.
   */
  override fun onBackPressed(): Boolean {
    onBackCallback.invoke()
    return true
  }

  override fun toString(): String {
    return "ICAuthRenderModel(containerRenderModel=$containerRenderModel, bottomDrawer=$bottomDrawer, hasValidKeyboardAccessoryInput=$hasValidKeyboardAccessoryInput, loadingState=$loadingState, onBackCallback=$onBackCallback, dialogRenderModel=$dialogRenderModel)"
  }
}
