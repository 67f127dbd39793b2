/*
 * Click handler for a toast's action button: it slides the toast out before running the action and
 * finish callbacks, or runs the action alone.
 */
package com.instacart.design.organisms.toasts

import com.instacart.design.organisms.Toast

internal class ToastActionClick(
  private val toast: Toast,
  private val view: ToastView,
  private val onFinished: (() -> Unit)?
) : (() -> Unit) {
  override fun invoke() {
    // Only OnActionTap toasts leave on a tap; any other action runs while the toast stays up.
    if (toast.action?.disappearToast == Toast.Disappear.OnActionTap) {
      view.runAnimation(view.calculateTranslationYDistance(), 240L) {
        toast.action.onSelected?.invoke()
        onFinished?.invoke()
      }
    } else {
      toast.action?.onSelected?.invoke()
    }
  }
}
