/*
 * Handles a successful nonprofit lookup by building and showing a fullscreen dialog that lists the
 * returned nonprofits. It receives the NonProfitDto from getNonProfits and first skips returning
 * users when the request asks for first-time users only. It then reads the request that
 * ShowNonprofitDialogUserCallback stored in the shared Ref. The window, header, partner logo and
 * plus-icon tint are set up before the list. The list adapter is wired to NonprofitSelectListener
 * and NonprofitErrorListener, which share the dialog and a Ref to the adapter. The dialog is shown
 * only as the last step, so any earlier return leaves it unshown.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.api.BeamNonprofitDialogRequest
import com.mivonix.beamsdk.internal.extensions.loadImage
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.mivonix.beamsdk.internal.widgets.CustomCallbacks.NonprofitDialogSlideAnimationCallback
import com.mivonix.beamsdk.internal.widgets.adapters.NonprofitDialogListAdapter
import com.bumptech.glide.Glide
import com.instacart.client.starmarket.R
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class ShowNonprofitDialogSuccess(
    private val beamNonprofitDialogRequest: BeamNonprofitDialogRequest,
    private val beamSdk: BeamSdk,
    private val view: View,
    private val newBeamNonprofitDialogRequest: Ref.ObjectRef<BeamNonprofitDialogRequest?>,
    private val successAction: (Int) -> Unit,
    private val errorAction: (Throwable) -> Unit
) : (NonProfitDto) -> Unit {
    override fun invoke(it: NonProfitDto) {
        // This flag is read from the request passed in, not from the rebuilt one. A user with a
        // non-null last_nonprofit counts as returning and gets no dialog.
        if (beamNonprofitDialogRequest.showFirstTimeUserOnly) {
            if (it.last_nonprofit != null) {
                Timber.i("BeamSDK: Showing Nonprofit dialog for first time user only.")
                return
            }
        } else {
            Timber.i("BeamSDK: Showing Nonprofit dialog for any user.")
        }
        with(beamSdk) {
            // The shadowing copy carries the resolved user id. The non-null assertion relies on
            // ShowNonprofitDialogUserCallback setting the Ref before it calls getNonProfits.
            val beamNonprofitDialogRequest = newBeamNonprofitDialogRequest.element!!
            // Without a context nothing is built, and neither successAction nor errorAction is
            // called.
            view.context?.let { context ->
                val nonprofitDialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                val inflater = LayoutInflater.from(view.context)
                // The root view is passed only to supply layout params; attachToRoot is false, so
                // the dialog owns the inflated view.
                val dialogView = inflater.inflate(R.layout.nonprofit_dialog, view.rootView as ViewGroup, false)

                nonprofitDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                nonprofitDialog.window?.let { nonprofitWindow ->
                    nonprofitWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    nonprofitWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // If mContext is null the whole invoke returns here, before the dialog is ever
                    // shown.
                    mContext?.let { context ->
                        nonprofitWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
                        nonprofitWindow.statusBarColor = 0
                        nonprofitWindow.navigationBarColor = Color.WHITE
                        // With a fullscreen layout and a transparent status bar, the content draws
                        // behind the status bar, and the light flag keeps the status icons dark.
                        nonprofitWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } ?: return
                }
                nonprofitDialog.setContentView(dialogView.rootView)
                // The back button can dismiss the dialog, but a tap outside it cannot.
                nonprofitDialog.setCanceledOnTouchOutside(false)
                nonprofitDialog.setCancelable(true)

                val viewForDialog: View = dialogView.findViewById(R.id.nonprofit_dialog_header_bottom_border)
                viewForDialog.setBackgroundColor(beamNonprofitDialogRequest.headerBottomBorderColor ?: Color.WHITE)

                dialogView.handleCustomUpNavBtn()

                dialogView.findViewById<AppCompatImageView>(R.id.nonprofit_dialog_toolbar_onback_iv)
                    .setOnClickListener { nonprofitDialog.dismiss() }

                // The rectangular logo is preferred, and logoImage is used when it is null.
                dialogView.findViewById<ImageView>(R.id.nonprofit_dialog_toolbar_partner_logo_iv)
                    .loadImage(Glide.with(view), it.store.rectLogo ?: it.store.logoImage)


                dialogView.findViewById<ImageView>(R.id.nonprofit_dialog_toolbar_partner_logo_iv).contentDescription =
                    view.context.resources.getString(R.string.beam_content_desc_client_logo, it.store.chainName)

                // A stored gradient color of 0 or none falls back to the default accent color
                ImageViewCompat.setImageTintList(
                    dialogView.findViewById(R.id.nonprofit_dialog_toolbar_plus_iv),
                    if (beamSdk.preferences.getInt("beam_gradient_top_color", 0) != 0) {
                        // A non-zero stored value is used as the tint. If beamPref yields null, 0
                        // is used instead, which is a fully transparent color.
                        ColorStateList.valueOf(beamSdk.preferences.beamPref<Int>("beam_gradient_top_color") ?: 0x00000000)
                    } else {
                        // If the context is null, the return exits invoke entirely, so the dialog
                        // is never shown.
                        view.context?.let { context -> ContextCompat.getColor(context, R.color.sunrise_orange) }.let {
                            ColorStateList.valueOf(
                                it ?: return
                            )
                        }
                    }
                )

                val nonprofitDialogListRV: RecyclerView = dialogView.findViewById(R.id.nonprofit_dialog_list_rv)

                dialogView.findViewById<BeamTextView>(R.id.nonprofit_dialog_header_title_tv).text = beamSdk.createNonProfitHeader(it)

                // Destructuring is positional, so this order must match the component order of
                // BeamNonprofitDialogRequest; these names are only locals.
                val (userId, email, firstName, lastName, storeId, cartTotal, showFirstTimeUserOnly,
                    didUserMatch, userMatchAmount, headerBottomBorderColor, customProgressBarColor) =
                    beamNonprofitDialogRequest

                // The Ref lets both listeners, which are built before the adapter exists, reach
                // the adapter once it is assigned.
                val nonprofitListAdapterObjectRef: Ref.ObjectRef<NonprofitDialogListAdapter?> = Ref.ObjectRef()
                // A blank user id or store id reports the transaction error through errorAction,
                // and the dialog stays hidden.
                if (userId!!.isBlank() || storeId.isBlank()) {
                    Timber.e(beamSdk.showTransactionError())
                    errorAction.invoke(beamSdk.showTransactionError())
                } else {
                    nonprofitDialogListRV.layoutManager = LinearLayoutManager(beamSdk.mContext)
                    nonprofitListAdapterObjectRef.element =
                        NonprofitDialogListAdapter(
                            dialogView.context,
                            Glide.with(nonprofitDialogListRV),
                            customProgressBarColor,
                            NonprofitSelectListener(
                                beamSdk,
                                cartTotal,
                                userId,
                                storeId,
                                didUserMatch,
                                userMatchAmount,
                                successAction,
                                nonprofitDialog,
                                errorAction,
                                nonprofitListAdapterObjectRef
                            ),
                            NonprofitErrorListener(errorAction, nonprofitDialog, nonprofitListAdapterObjectRef)
                        )
                    nonprofitDialogListRV.adapter = nonprofitListAdapterObjectRef.element
                    nonprofitListAdapterObjectRef.element?.let { adapter ->
                        adapter.nonProfitList = it.nonProfits
                        adapter.notifyDataSetChanged()
                    }
                    // The swipe callback is attached to the same RecyclerView, and the dialog is
                    // shown only once the adapter exists.
                    nonprofitListAdapterObjectRef.element?.let { adapter ->
                        ItemTouchHelper(NonprofitDialogSlideAnimationCallback(adapter)).attachToRecyclerView(
                            dialogView.findViewById(
                                R.id.nonprofit_dialog_list_rv
                            )
                        )
                        nonprofitDialog.show()
                    }


                }
            }
        }
    }
}
