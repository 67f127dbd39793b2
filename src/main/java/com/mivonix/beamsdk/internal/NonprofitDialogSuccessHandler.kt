/*
 * Takes the nonprofit data and builds a full-screen dialog from the carbon_choice_dialog layout,
 * unless the request limits it to first-time users and the data already names a last nonprofit. It
 * styles the window, gives the close button either a stored custom image or a grey tint, and loads
 * the store logo. A stored gradient color, or sunrise_orange, tints the plus icon and fills the
 * confirm button. The close and confirm buttons get listeners bound to the dialog. A list adapter
 * receives the nonprofits along with selection and error listeners, and the error listener reaches
 * the adapter through a shared reference filled in after construction. The dialog is shown only
 * when the request has non-blank user and store ids; otherwise errorAction receives an exception.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.api.BeamNonprofitChoiceDialogBeforeCheckoutRequest
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.extensions.loadImage
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.mivonix.beamsdk.internal.widgets.adapters.CarbonChoiceDialogListAdapter
import com.bumptech.glide.Glide
import com.instacart.client.starmarket.R
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Responsible for the logic in [BeamSdk.showNonprofitChoiceDialogBeforeCheckout]
 * when the nonprofit data is available.
 */
internal class NonprofitDialogSuccessHandler(private val beamNonprofitDialogRequest: BeamNonprofitChoiceDialogBeforeCheckoutRequest?,
                                             private val beamSdk: BeamSdk,
                                             private val view: View,
                                             private val successAction: () -> Unit,
                                             private val errorAction: (Throwable) -> Unit)
    : (NonProfitDto) -> Unit {

    override fun invoke(it: NonProfitDto) {

        if (beamNonprofitDialogRequest!!.showFirstTimeUserOnly) {

            // A non-null last_nonprofit means the user has chosen before, so the method returns
            // without showing anything and without calling either action.
            if (it.last_nonprofit != null) {
                Timber.i("BeamSDK: Showing Nonprofit dialog for first time user only.")
                return
            }
        } else {
            Timber.i("BeamSDK: Showing Nonprofit dialog for any user.")
        }

        // When the view has no context, nothing is built and neither action is called.
        view.context?.let { context ->
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

            // apply view
            val viewInflated = LayoutInflater
                    .from(view.context)
                    .inflate(R.layout.carbon_choice_dialog, view.rootView as ViewGroup, false)

            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            dialog.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Because run is inline, this return exits invoke itself, so without an SDK
                // context the dialog is never finished or shown.
                val windowContext = beamSdk.mContext ?: return
                setBackgroundDrawable(ContextCompat.getDrawable(windowContext, android.R.color.transparent))
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.WHITE
                // Layout-fullscreen lets content draw under the transparent status bar, and the
                // light-status-bar flag asks for dark status bar icons.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            dialog.setContentView(viewInflated.rootView)
            // Touches outside the dialog do not dismiss it, while the back key still cancels it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)

            // load a custom up navigation image by its resource name, if one was provided
            val upNavResourceIdString = beamSdk.getPrefValue(String::class, "beam_partner_custom_up_nav_button_file")
            // With no stored file name, the layout's default icon is kept and tinted grey.
            if (upNavResourceIdString.isNullOrBlank()) {
                val ivCloseButton = viewInflated.findViewById<AppCompatImageView>(R.id.carbon_choice_dialog_toolbar_onback_iv)
                beamSdk.mContext?.let { ivCloseButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(it, R.color.grey_backArrow))) }
            } else {
                try {
                    // The stored name is stripped of its extension and looked up as a resource id.
                    // An id of 0 means no match, so the default image stays.
                    val fileName = beamSdk.fileWithoutExtension(upNavResourceIdString)
                    val cxt = beamSdk.mContext
                    if (cxt != null) {
                        val upNavResourceId = beamSdk.getResourceId(cxt, fileName)
                        if (upNavResourceId != 0) {
                            val ivCloseButton = viewInflated.findViewById<AppCompatImageView>(R.id.carbon_choice_dialog_toolbar_onback_iv)
                            ivCloseButton.setImageResource(upNavResourceId)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during the lookup is logged at info level only, leaving the
                    // layout's default image without the grey tint.
                    Timber.i("BeamSDK: Something went wrong with the up navigation image provided, falling back to the Beam default")
                }
            }


            val ivCloseButton = viewInflated.findViewById<AppCompatImageView>(R.id.carbon_choice_dialog_toolbar_onback_iv)
            // The close handler is attached in every case, after whichever image setup ran above.
            ivCloseButton.setOnClickListener(ClearNonprofitClickListener(beamSdk, dialog))

            val toolbarImage = viewInflated.findViewById<ImageView>(R.id.carbon_choice_dialog_toolbar_partner_logo_iv)

            // rectLogo is preferred, and logoImage is used when it is null.
            toolbarImage.loadImage(Glide.with(view), it.store.rectLogo ?: it.store.logoImage)
            viewInflated.findViewById<ImageView>(R.id.carbon_choice_dialog_toolbar_partner_logo_iv).contentDescription = view.context.resources.getString(
                R.string.beam_content_desc_client_logo, it.store.chainName)

            val primaryColor = beamSdk.getPrefValue(Int::class, "beam_gradient_top_color")
            // A stored 0 or a missing pref counts as unset and falls back to sunrise_orange.
            val gradientTopColor = if (primaryColor == null || primaryColor == 0) {
                // This return also exits invoke, so a missing context here stops the dialog from
                // being shown.
                val cxt = view.context ?: return
                ContextCompat.getColor(cxt, R.color.sunrise_orange)
            } else {
                // The preference is read a second time here; a null result would give color 0. For
                // example, a stored 0xFF00FF00 tints the plus icon and fills the button green.
                beamSdk.getPrefValue(Int::class, "beam_gradient_top_color") ?: 0
            }
            // The same color is used for the confirm button below, so the two stay matched.
            ImageViewCompat.setImageTintList(viewInflated.findViewById<ImageView>(R.id.carbon_choice_dialog_toolbar_plus_iv),
                    ColorStateList.valueOf(gradientTopColor))

            // apply header
            viewInflated.findViewById<(BeamTextView)>(R.id.carbon_choice_dialog_header_title_tv).text = beamSdk.createNonProfitHeader(it)

            // create and apply a background drawable to the confirm button,
            // with the color passed by the developer, or the default
            val bg = beamSdk.mContext?.let { ContextCompat.getDrawable(it, R.drawable.beam_custom_btn) as GradientDrawable} ?: return
            bg.run {
                // set the shape and color
                cornerRadius = 80F

                // setColor replaces the drawable's fill with the gradient top color, and the
                // modified drawable becomes the confirm button's background.
                setColor(gradientTopColor)
                viewInflated.findViewById<(BeamTextView)>(R.id.carbon_choice_dialog_confirm_btn).background = this
            }
            // The confirm handler receives the dialog and errorAction, so it can act on the dialog
            // and report failures.
            viewInflated.findViewById<(BeamTextView)>(R.id.carbon_choice_dialog_confirm_btn).setOnClickListener(ConfirmClickListener(beamSdk, dialog, errorAction))

            // shared with the error listener, which needs the adapter once it is created
            val adapterRef = Ref.ObjectRef<CarbonChoiceDialogListAdapter?>()
            // With a null request, a generic exception is logged and passed to errorAction, and no
            // dialog is shown.
            if(beamNonprofitDialogRequest != null) {
                // Both ids must be non-blank for the list to be built. Otherwise the SDK's
                // transaction error is logged and passed to errorAction, and no dialog is shown.
                if (beamNonprofitDialogRequest.userId.isNotBlank() && beamNonprofitDialogRequest.storeId.isNotBlank()) {
                    val recycler = viewInflated.findViewById<(RecyclerView)>(R.id.carbon_choice_dialog_list_rv)
                    recycler.layoutManager = LinearLayoutManager(beamSdk.mContext)

                    // The select listener gets only the SDK and successAction, while the error
                    // listener also gets the dialog and the adapter reference, which is still
                    // empty at this point.
                    val carbonChoiceDialogListAdapter = CarbonChoiceDialogListAdapter(
                        viewInflated.context,
                        Glide.with(recycler),
                        it,
                        true,
                        CarbonNoTransactionSelectListener(
                            beamSdk,
                            successAction
                        ),
                        CarbonNoTransactionErrorListener(errorAction, dialog, adapterRef)
                    )
                    // Filling the reference right after construction lets the error listener reach
                    // the very adapter it was passed into.
                    adapterRef.element = carbonChoiceDialogListAdapter
                    recycler.adapter = carbonChoiceDialogListAdapter
                    // The nonprofit list is set after the adapter is attached, and
                    // notifyDataSetChanged makes the recycler rebind its rows from it.
                    adapterRef.element?.let { adapter ->
                        adapter.nonProfitList = it.nonProfits
                        adapter.notifyDataSetChanged()
                    }
                    // This is the only path that shows the dialog, and it runs after every view
                    // and listener above has been set.
                    dialog.show()
                } else {
                    Timber.e(beamSdk.showTransactionError())
                    errorAction.invoke(beamSdk.showTransactionError())
                }
            } else {
                Timber.e(BeamGenericException("There was an unexpected error when setting up the Beam dialog, please try again"))
                errorAction.invoke(BeamGenericException("There was an unexpected error when setting up the Beam dialog, please try again"))
            }
        }
    }
}
