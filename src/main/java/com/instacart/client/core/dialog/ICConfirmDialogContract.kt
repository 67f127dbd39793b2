/*
 * Builds a Material AlertDialog component that follows an ICConfirmDialogRenderModel. The model
 * sets the title, message, cancelability and two optional buttons. A one-shot pre-draw listener on
 * the window's decor view tints every button type in AlertDialogDelegate.BUTTON_TYPES with the
 * brand color before the first frame. Each render either installs a button with its label and
 * click callback and shows it, or clears that slot through removeButton. Because of this, repeated
 * renders can add or drop buttons as the model changes.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract
import com.instacart.snacks.delegate.AlertDialogDelegate
import com.instacart.snacks.utils.SnacksUtils

class ICConfirmDialogContract : ICDialogContract<ICConfirmDialogRenderModel> {
  override fun createComponent(context: Context): ICDialogComponent<ICConfirmDialogRenderModel> {
    val dialog: AlertDialog = MaterialAlertDialogBuilder(context, 0).create()
    // Tint the dialog buttons with the brand color once the window is about to draw.
    dialog.window?.decorView?.let { view ->
      OneShotPreDrawListener.add(view, Runnable {
        // The brand color is read when the listener fires, using the context passed to
        // createComponent.
        val brandColor = SnacksUtils.getStyle(context).brandColor
        AlertDialogDelegate.BUTTON_TYPES.forEach { type ->
          dialog.getButton(type)?.setTextColor(brandColor)
        }
      })
    }

    val renderView = object : RenderView<ICConfirmDialogRenderModel> {
      override val render = Renderer<ICConfirmDialogRenderModel> { m ->
        dialog.setTitle(m.title)
        dialog.setMessage(m.message)
        dialog.setCancelable(m.isCancelable)
        // A null button clears and hides any earlier button in that slot.
        m.positiveButton?.also { button ->
          dialog.setButton(AlertDialog.BUTTON_POSITIVE, button.label) { _, _ ->
            button.onClick()
          }
          // getButton can return null when the button view does not exist yet, and the ?. then
          // skips the visibility change.
          dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.visibility = View.VISIBLE
        } ?: dialog.removeButton(AlertDialog.BUTTON_POSITIVE)

        m.negativeButton?.also { button ->
          dialog.setButton(AlertDialog.BUTTON_NEGATIVE, button.label) { _, _ ->
            button.onClick()
          }
          dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.visibility = View.VISIBLE
        } ?: dialog.removeButton(AlertDialog.BUTTON_NEGATIVE)
      }  
    }
    return ICDialogComponent(dialog, renderView)
  }

  private fun AlertDialog.removeButton(whichButton: Int) {
    // The cast chooses the setButton overload that takes a DialogInterface.OnClickListener,
    // clearing both the label and the listener.
    setButton(whichButton, null, null as DialogInterface.OnClickListener?)
    // Setting GONE hides a button view that already exists, for example one shown by an earlier
    // render.
    getButton(whichButton)?.visibility = View.GONE
  }
}
