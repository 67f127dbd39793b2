/*
 * Prepares the nonprofit selection UI once its data arrives. It locks the screen orientation and
 * inflates a main dialog and an info dialog from their layouts. It styles the main window and the
 * confirm button, then hands both dialogs and views to sdk.setUpSelectionRecyclerView. The
 * orientation saved before locking is restored when the main dialog is dismissed. Any exception
 * along the way is logged and reported to the listener as a BeamGenericException.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.instacart.client.starmarket.R
import timber.log.Timber

internal class ShowBeamSelectionDialogSuccessHandler(private val sdk: BeamSdk, private val view: View, private val selectionListener: BeamSelectionDialogListener) : (NonProfitDto) -> Unit {
    override fun invoke(nonProfitDto: NonProfitDto) {
        try {
            // This is read before lockScreenOrientation so the dismiss listener can restore the
            // pre-lock value. It is null when no activity is found, and then nothing is restored.
            val previousOrientation = with(sdk) { view.context.findActivity()?.requestedOrientation }
            with(sdk) { view.context.lockScreenOrientation() }
            // If the context is null, the handler returns here without reaching the listener.
            val settingsDialog: Dialog = view.context?.let { Dialog(it, R.style.DialogTheme) } ?: return
            val infoDialog: Dialog = view.context?.let { Dialog(it, android.R.style.Theme_Dialog) } ?: return

            val dialogInflater = LayoutInflater.from(view.context)
            // The root view is passed only for layout params. Because attachToRoot is false,
            // neither view is added to that hierarchy.
            val dialogView = dialogInflater.inflate(R.layout.selection_dialog, view.rootView as ViewGroup, false)
            val infoDialogView =
                dialogInflater.inflate(R.layout.beam_selection_info_dialog, view.rootView as ViewGroup, false)
            settingsDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            val window: Window? = settingsDialog.window
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The background and bar styling apply only when sdk.mContext is non-null. The
                // flags above are set either way.
                sdk.mContext?.let { mContext ->
                    window.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            android.R.color.transparent
                        )
                    )
                    window.statusBarColor = Color.TRANSPARENT
                    window.navigationBarColor = Color.TRANSPARENT
                    // A light status bar asks for dark icons over the transparent bar.
                    // Layout-fullscreen lets the content draw beneath it.
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }

            infoDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            settingsDialog.setContentView(dialogView.rootView)
            infoDialog.setContentView(infoDialogView.rootView)
            // Outside touches do not cancel the dialog, but back still does. Cancelling dismisses
            // it, which runs the orientation restore below.
            settingsDialog.setCanceledOnTouchOutside(false)
            settingsDialog.setCancelable(true)
            settingsDialog.setOnDismissListener {
                previousOrientation?.let { orientation -> with(sdk) { view.context.findActivity() }?.requestedOrientation = orientation }
            }

            // When chainDonationType is null, the text is set to null. ScrollingMovementMethod
            // lets long compliance text scroll inside the tooltip.
            infoDialogView.findViewById<BeamTextView>(R.id.info_tooltip_tv).text =
                nonProfitDto.chainDonationType?.complianceDesc
            infoDialogView.findViewById<BeamTextView>(R.id.info_tooltip_tv).movementMethod =
                ScrollingMovementMethod()

            //updates confirm button text
            dialogView.findViewById<BeamTextView>(R.id.selection_dialog_confirm_btn).text =
                nonProfitDto.chainDonationType?.chooseCta

            // The cast throws if the button background is not a GradientDrawable, and the catch
            // below reports that.
            val drawable = (dialogView.findViewById<BeamTextView>(R.id.selection_dialog_confirm_btn).background as GradientDrawable)
            sdk.mContext?.let {
                // mutate gives this button its own drawable state. Without it, the color and
                // radius changes could reach other views that share the same background resource.
                drawable.mutate()
                drawable.setColor(
                    ContextCompat.getColor(
                        it,
                        R.color.overlay_light_grey
                    )
                )
                dialogView.findViewById<BeamTextView>(R.id.selection_dialog_confirm_btn).setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_backArrow
                    )
                )
                drawable.cornerRadius = 40f
            }
            // This is called last, after both dialogs and their views are fully configured.
            sdk.setUpSelectionRecyclerView(
                settingsDialog,
                dialogView,
                infoDialog,
                infoDialogView,
                nonProfitDto,
                selectionListener
            )
        } catch (e: Exception) {
            // The listener gets only a fixed message, while the exception detail goes to the log.
            Timber.e(e)
            selectionListener.onError(BeamGenericException("Something went wrong while displaying the Beam Selection Dialog"))
        }

    }

}
