/*
 * Builds an edit-text dialog and reports how it closed in two ways: to the hosting activity if it
 * listens for dialog results, and as an event carrying the typed text on a shared relay.
 * Dependencies are fetched from ICAndroidDi by class name, so each must be available for the given
 * context or the casts fail. onShow moves accessibility focus and opens the keyboard, and
 * onDismiss closes the keyboard and releases the sink before reporting.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.lifecycle.ICOnDialogResultListener
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICSimpleDialogContract(
  val tag: String = "edit text dialog",
): ICDialogContract<ICSimpleDialogRenderModel> {

  override fun createComponent(context: Context): ICDialogComponent<ICSimpleDialogRenderModel> {
    val internalEventBus = ICAndroidDi.getDependency(context, ICSimpleEditTextEventBus::class.java.name) as ICSimpleEditTextEventBus
    val accessibilityManager = ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
    // The style is chosen once at creation, so turning spoken feedback on or off later does not
    // restyle an open dialog.
    val updatedDialogStyle = if (accessibilityManager.isSpokenFeedbackEnabled()) {
      ICDialogStyle.dialogAxStyle
    } else {
      ICDialogStyle.dialogStyle
    }
    val dialog = AppCompatDialog(context, updatedDialogStyle)
    val view = View.inflate(context, R.layout.ic__core_dialog_edittext, null)
    dialog.setContentView(view)
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    val accessibilityController = ICAndroidDi.getDependency(context, ICAccessibilityController::class.java.name) as ICAccessibilityController
    val sink = accessibilityController.toSink(tag)

    val screen = ICEditTextDialogViewComponent(view)
    val component = ICDialogComponent(
      dialog = dialog,
      renderView = screen,
      onShow = {
        sink.focus(if (screen.dialogTitleView.isVisible) screen.dialogTitleView else screen.editTextDialogView.inputView)
        screen.toggleKeyboard(true)
      },
      onDismiss = {
        screen.toggleKeyboard(false)
        sink.forget()
        (view.getActivity() as? ICOnDialogResultListener)?.onDialogResult(
          requestCode = screen.requestCode,
          resultCode = screen.resultCode,
          data = Bundle()
        )
        internalEventBus.relay.accept(ICSimpleTextDialogResultEvent(screen.requestCode, screen.resultCode, screen.editTextDialogView.input()))
      },
    )
    // This is set after the component exists because the callback dismisses it, and dismissing
    // then runs the onDismiss block above.
    screen.onScreenDismissed = { component.dialog.dismiss() }
    return component
  }
}
