/*
 * Wraps an AppCompat AlertDialog whose content is inflated from a design-system layout with
 * rounded, clipped corners, and fills that layout from an Alert model. Construction resolves the
 * hosting Activity, builds the dialog and binds the inflated view. setConfiguration then sets the
 * text, accessibility descriptions, visibility and click handling for the title, the description
 * and up to three actions. Each action click schedules a dismissal on the shared handler and then
 * runs the action's callback, so the callback runs before the dialog actually closes.
 */
package com.instacart.design.alert

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalAlertBinding
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.outlines.RoundedRectOutlineProvider

class AlertView(val context: Context) {
    /**
     * Walks the baseContext chain until it reaches an Activity. A chain that ends in a
     * non-Activity context throws during construction.
     */
    val activity = run {
        var currentContext = context
        while (currentContext is ContextWrapper && currentContext !is Activity) {
            currentContext = currentContext.baseContext
        }
        (currentContext as? Activity) ?: throw RuntimeException("Unable to find Activity.")
    }
    val handler = Handler()
    val alertDialog = createAlert(context)
    val dialog: Dialog = alertDialog
    val viewBinding: DsInternalAlertBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ds_internal_alert, null)
        alertDialog.setView(view)
        // Clipping is enabled so that the rounded outline set next actually cuts the corners of
        // the inflated content.
        view.clipToOutline = true
        RoundedRectOutlineProvider.setOutline(
            view, context.resources.getDimension(R.dimen.ds_radius_alert)
        )
        viewBinding = DsInternalAlertBinding.bind(view)
    }

    private fun createAlert(context: Context): AlertDialog {
        val alertDialog =
            AlertDialog.Builder(context, R.style.ds_alert_dialog_theme).create()

        return alertDialog
    }

    /**
     * Posts the dismissal instead of dismissing at once. The destroyed check skips dismiss when
     * the Activity was destroyed during the delay.
     */
    fun delayedDismiss(delayMs: Long = 200) {
        handler.postDelayed({
            if (!activity.isDestroyed) {
                alertDialog.dismiss()
            }
        }, delayMs)
    }

    fun setConfiguration(alert: Alert) {
        dialog?.setCancelable(alert.cancelable)

        viewBinding.apply {
            (titleView as AppCompatTextView).apply {
                visibility = if (alert.title != null) View.VISIBLE else View.GONE
                text = alert.title?.text?.asText(this)
                contentDescription = alert.title?.contentDescription?.asText(this)
            }

            descriptionView.apply {
                // Without a title, the description takes the larger body style so that it reads as
                // the main text; with a title it uses the medium style.
                TextViewCompat.setTextAppearance(
                    descriptionView,
                    if (alert.title == null) R.style.ds_body_large_1 else R.style.ds_body_medium_2
                )
                text = alert.description.text.asText(this)
                contentDescription = alert.description.contentDescription?.asText(this)
            }

            (tertiaryActionView as AppCompatTextView).apply {
                // A missing action hides this view, and the divider set after this block copies
                // its visibility, so both disappear together.
                visibility = if (alert.tertiaryAction != null) View.VISIBLE else View.GONE
                text = alert.tertiaryAction?.label?.text?.asText(this)
                contentDescription = alert.tertiaryAction?.label?.contentDescription?.asText(this)
                ViewUtils.setOnClick(this) {
                    delayedDismiss()
                    alert.tertiaryAction?.onSelected?.invoke()
                }
            }
            (tertiaryDivider as View).isVisible = (tertiaryActionView as View).isVisible

            (secondaryActionView as AppCompatTextView).apply {
                visibility = if (alert.secondaryAction != null) View.VISIBLE else View.GONE
                text = alert.secondaryAction?.label?.text?.asText(this)
                contentDescription = alert.secondaryAction?.label?.contentDescription?.asText(this)
                ViewUtils.setOnClick(this) {
                    delayedDismiss()
                    alert.secondaryAction?.onSelected?.invoke()
                }
            }
            (secondaryDivider as View).isVisible = (secondaryActionView as View).isVisible

            (primaryActionView as AppCompatTextView).apply {
                // The primary action's visibility is never changed here, and its label and
                // callback are read without null checks, unlike the other two actions.
                text = alert.primaryAction.label.text.asText(this)
                contentDescription = alert.primaryAction.label.contentDescription?.asText(this)
                ViewUtils.setOnClick(this) {
                    delayedDismiss()
                    alert.primaryAction.onSelected.invoke()
                }
            }
        }
    }
}
