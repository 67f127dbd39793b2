package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.api.BeamNonprofitDialogBeforeCheckoutRequest
import com.mivonix.beamsdk.internal.extensions.loadImage
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.mivonix.beamsdk.internal.widgets.CustomCallbacks.NonprofitDialogSlideAnimationCallback
import com.mivonix.beamsdk.internal.widgets.adapters.NonprofitDialogListAdapter
import com.bumptech.glide.Glide
import com.instacart.client.starmarket.R
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Displays a Dialog allowing the user to choose a Beam nonprofit before checkout.
 * Texts and colors of the dialog come from the request.
 */
internal class NonprofitDialogShower(
  private val beamNonprofitDialogRequest: BeamNonprofitDialogBeforeCheckoutRequest,
  private val beamSdk: BeamSdk,
  private val beamView: View,
  private val successAction: () -> Unit,
  private val errorAction: (Throwable) -> Unit,
): (NonProfitDto) -> Unit {

  /**
   * Runs once per fetched NonProfitDto; it may return early without showing anything or calling
   * either action.
   */
  override fun invoke(dto: NonProfitDto) {
    if(beamNonprofitDialogRequest.showFirstTimeUserOnly) {
      //Check if user is first time sender
      val lastNonProfit = dto.last_nonprofit
      // A non-null last_nonprofit marks a returning user, so the dialog is skipped when the
      // request limits it to first-time users.
      if(lastNonProfit != null) {
        Timber.i("BeamSDK: Showing Nonprofit dialog for first time user only.")
        return
      }
    } else Timber.i("BeamSDK: Showing Nonprofit dialog for any user.")

    // Display a dialog
    val sdk = beamSdk
    val view = beamView

    val request = beamNonprofitDialogRequest
    val nonprofitSelectedAction = successAction
    val nonprofitErrorAction = errorAction

    // A detached view may have no context; in that case nothing is shown and neither action is
    // called.
    val context: Context = view.context ?: return
    val nonProfitDialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val nonprofitListLayout = LayoutInflater.from(view.context).inflate(R.layout.nonprofit_dialog,
        view.rootView as ViewGroup, false)

    // Setting the animations
    nonProfitDialog.window?.attributes?.windowAnimations = com.instacart.client.starmarket.R.style.DialogAnimation

    val window: Window? = nonProfitDialog.window
    if(window != null) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // If the SDK has no context, this returns before the content is set, so the dialog is never
      // shown.
      val ctx = sdk.mContext ?: return
      val background = ContextCompat.getDrawable(ctx, android.R.color.transparent)
      window.setBackgroundDrawable(background)
      window.statusBarColor = Color.TRANSPARENT
      window.navigationBarColor = Color.WHITE
      // Lays content out under the transparent status bar and uses dark status icons so they stay
      // visible on a light header.
      window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    nonProfitDialog.setContentView(nonprofitListLayout.rootView)
    // Touching outside does not close the dialog, but the back key still does, because it stays
    // cancelable.
    nonProfitDialog.setCanceledOnTouchOutside(false)
    nonProfitDialog.setCancelable(true)

    //Set the border color for the header
    val headerBottomBorderColor = nonprofitListLayout.findViewById<View>(R.id.nonprofit_dialog_header_bottom_border)
    // With no border color in the request, the border falls back to white.
    headerBottomBorderColor.setBackgroundColor(request.headerBottomBorderColor ?: Color.WHITE)

    //Handle Backward Navigation button
    with(sdk) { nonprofitListLayout.handleCustomUpNavBtn() }
    val backNavBtn = nonprofitListLayout.findViewById<AppCompatImageView>(R.id.nonprofit_dialog_toolbar_onback_iv)
    backNavBtn.setOnClickListener { nonProfitDialog.dismiss() }

    //Set the partner logo icon
    val beamLogoIv = nonprofitListLayout.findViewById<ImageView>(R.id.nonprofit_dialog_toolbar_partner_logo_iv)
    beamLogoIv.loadImage(Glide.with(view), dto.store.rectLogo ?: dto.store.logoImage)
    val logoContentDescription = view.context.resources.getString(
        R.string.beam_content_desc_client_logo, dto.store.chainName)
    nonprofitListLayout.findViewById<ImageView>(R.id.nonprofit_dialog_toolbar_partner_logo_iv).contentDescription = logoContentDescription

    //Tint the plus sign icon with the top gradient color of the theme
    val plusIv = nonprofitListLayout.findViewById<ImageView>(R.id.nonprofit_dialog_toolbar_plus_iv)
    // A missing key yields 0, so it falls back to sunrise_orange like a stored 0.
    var themeTopColorValue = sdk.preferences.getInt("beam_gradient_top_color", 0)
    val color = if (themeTopColorValue == 0) ContextCompat.getColor(view.context ?: return, R.color.sunrise_orange)
    else {
      // This reads the same key a second time, so the result equals the first read.
      themeTopColorValue = sdk.preferences.getInt("beam_gradient_top_color", 0)
      themeTopColorValue
    }
    ImageViewCompat.setImageTintList(plusIv, ColorStateList.valueOf(color))

    //Create NP header title
    val headerTextView = nonprofitListLayout.findViewById<BeamTextView>(R.id.nonprofit_dialog_header_title_tv)
    headerTextView.text = sdk.createNonProfitHeader(dto)

    // Destructures the first five components of the request in declaration order; reordering the
    // request's properties changes what each name holds.
    val (
        headingMessage,
        headerSubMessage,
        primaryButtonText,
        primaryButtonBackgroundColor,
        primaryButtonTextColor) = request

    // The Ref lets the error listener get the adapter, which is assigned only after the action
    // is built.
    val nonprofitListAdapter = Ref.ObjectRef<NonprofitDialogListAdapter?>()

    //Check if the configuration values are present and show the dialog
    if (headingMessage.isNotBlank() && headerSubMessage.isNotBlank()) {
      // Setting up the list of non-profit RecyclerView
      val nonprofitListRecyclerView = nonprofitListLayout.findViewById<RecyclerView>(R.id.nonprofit_dialog_list_rv)

      //Lay out the list linearly
      nonprofitListRecyclerView.layoutManager = LinearLayoutManager(sdk.mContext)
      nonprofitListAdapter.element = NonprofitDialogListAdapter(
          context = nonprofitListLayout.context,
          glide =  Glide.with(nonprofitListRecyclerView),
          customProgressBarColor = primaryButtonTextColor,
          successAction = NonprofitNoTransactionSelectListener(sdk, nonprofitSelectedAction, nonProfitDialog),
          errorAction = NonprofitNoTransactionErrorListener(nonprofitErrorAction, nonProfitDialog, nonprofitListAdapter))
      // The adapter is attached before its list is set; notifyDataSetChanged makes it redraw once
      // the data arrives.
      nonprofitListRecyclerView.adapter = nonprofitListAdapter.element

      //Pass data to adapter for display
      nonprofitListAdapter.element?.let {
        it.nonProfitList = dto.nonProfits
        it.notifyDataSetChanged()
      }

      // The dialog is shown only here, so it stays hidden whenever the adapter is missing.
      nonprofitListAdapter.element?.let {
        //Setting the slide animation
        val slideAnimationCallback = NonprofitDialogSlideAnimationCallback(it)
        val slideAnimationHelper = ItemTouchHelper(slideAnimationCallback)
        slideAnimationHelper.attachToRecyclerView(nonprofitListLayout.findViewById<RecyclerView>(
            R.id.nonprofit_dialog_list_rv))

        //Show the dialog
        nonProfitDialog.show()
      }
    } else {
      // Blank heading or sub-message text counts as missing configuration: the dialog is not shown
      // and the error action runs instead.
      Timber.e(sdk.showTransactionError())
      nonprofitErrorAction.invoke(sdk.showTransactionError())
    }
  }
}
