/*
 * Renders one retailer's header row in the cart from a render model, covering the bordered
 * background, total, name, logo, promo progress, quality guarantee, and a formatted message with
 * an optional icon. The child views are looked up once in onFinishInflate, which must run before
 * bind because bind uses those lateinit fields. Each bind also pushes the model into a
 * BehaviorRelay. While the view is attached, a subscription follows that relay to the retailer's
 * latest availability and shows the delivery time only when availability is defined. Detach clears
 * that subscription, and the next attach replays the last bound model into a new one.
 */
package com.instacart.client.modules.cart

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.instacart.client.images.load
import com.instacart.client.api.action.isNotEmpty
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.loadIcon
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.getDimen
import com.instacart.client.core.views.util.getDimenPixelSize
import com.instacart.client.core.views.util.getString
import com.instacart.client.qualityguarantee.view.ICQualityGuaranteeInlineView
import com.instacart.client.retailer.availability.ICRetailerAvailabilityUseCase
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICProgressBar
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape
import com.instacart.design.view.ViewUtils
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.util.ILDisplayUtils
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import kotlin.text.isBlank

internal class ICCartRetailerHeaderView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ICBindableView<ICCartRetailerHeaderRenderModel> {

  /**
   * Holds only the availability subscription; it is cleared on detach rather than disposed, so the
   * same composite can take a new subscription on the next attach.
   */
  private val disposables = CompositeDisposable()
  /**
   * Keeps the most recent model, so a subscription made in onAttachedToWindow after bind still
   * receives it at once.
   */
  private val renderModelRelay = BehaviorRelay.create<ICCartRetailerHeaderRenderModel>()
  private val retailerAvailabilityUseCase: ICRetailerAvailabilityUseCase =
    ICAndroidDi.getDependency(this, ICRetailerAvailabilityUseCase::class)
  /**
   * One transformation instance is shared by every logo load this view makes.
   */
  private var warehouseLogoTransformation = ICRoundCutOutTransformation(context)
  private val buttonElevation = getDimen(R.dimen.ic__core_elevation_button)
  /**
   * These nine view fields are assigned together in onFinishInflate; reading any of them before
   * that throws UninitializedPropertyAccessException.
   */
  private lateinit var deliveryTime: ICTextView
  private lateinit var logo: ImageView
  private lateinit var message: ICTextView
  private lateinit var messageBackground: View
  private lateinit var messageIcon: ImageView
  private lateinit var name: ICTextView
  private lateinit var promoProgress: ICProgressBar
  private lateinit var qualityGuaranteePlacement: ICQualityGuaranteeInlineView
  private lateinit var total: ICTextView

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Tracks the id being looked up so a missing view can be named in the error
    var id = R.id.delivery_time
    // Each lookup runs only if the previous one succeeded, and the early return happens only when
    // all nine are found. Otherwise control falls through with id holding the first missing view;
    // if logo is missing, for example, the error names R.id.logo.
    run {
      val deliveryTime = ViewBindings.findChildViewById<ICTextView>(this, id)
      if (deliveryTime != null) {
        id = R.id.logo
        val logo = ViewBindings.findChildViewById<ImageView>(this, id)
        if (logo != null) {
          id = R.id.message
          val message = ViewBindings.findChildViewById<ICTextView>(this, id)
          if (message != null) {
            id = R.id.message_background
            val messageBackground = ViewBindings.findChildViewById<View>(this, id)
            if (messageBackground != null) {
              id = R.id.message_icon
              val messageIcon = ViewBindings.findChildViewById<ImageView>(this, id)
              if (messageIcon != null) {
                id = R.id.name
                val name = ViewBindings.findChildViewById<ICTextView>(this, id)
                if (name != null) {
                  id = R.id.promo_progress
                  val promoProgress = ViewBindings.findChildViewById<ICProgressBar>(this, id)
                  if (promoProgress != null) {
                    id = R.id.quality_guarantee_placement
                    val qualityGuaranteePlacement = ViewBindings.findChildViewById<ICQualityGuaranteeInlineView>(this, id)
                    if (qualityGuaranteePlacement != null) {
                      id = R.id.total
                      val total = ViewBindings.findChildViewById<ICTextView>(this, id)
                      if (total != null) {
                        this.deliveryTime = deliveryTime
                        this.logo = logo
                        this.message = message
                        this.messageBackground = messageBackground
                        this.messageIcon = messageIcon
                        this.name = name
                        this.promoProgress = promoProgress
                        this.qualityGuaranteePlacement = qualityGuaranteePlacement
                        this.total = total
                        return
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // In edit mode no subscription is made, so the delivery time keeps the visibility it was
    // inflated with.
    if (isInEditMode) return

    // switchMap drops the availability stream of the previously bound model, so an older retailer
    // cannot toggle the delivery time. The model is paired with the availability, but
    // distinctUntilChanged compares only the availability, so an unchanged value is not
    // re-applied.
    disposables.add(
      renderModelRelay.switchMap { retailerRenderModel ->
        retailerAvailabilityUseCase.latestAvailabilityData(retailerRenderModel.retailerId, null)
          .observeOn(AndroidSchedulers.mainThread())
          .map {
            Pair(
              retailerRenderModel,
              it
            )
          }
      }
        .distinctUntilChanged { (_, static) -> static }
        .subscribe(
          { (_, availability) ->
            deliveryTime.isVisible = availability.isDefined()
          },
          Functions.ON_ERROR_MISSING,
          Functions.EMPTY_ACTION,
        )
    )
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Disposes the current subscription without disposing the composite, which stays usable for
    // the next onAttachedToWindow.
    disposables.clear()
  }

  override fun bind(model: ICCartRetailerHeaderRenderModel) {
    val renderModel = model

    // A new background is built on every bind. When bottomBorderDisabled is set, only the top
    // border is drawn.
    background = ShapeDrawable(
      ICBorderShape(
        borders = if (renderModel.bottomBorderDisabled) {
          listOf(ICBorderShape.Border.TOP)
        } else {
          listOf(
            ICBorderShape.Border.BOTTOM,
            ICBorderShape.Border.TOP,
          )
        },
        color = getColor(R.color.ic__contour),
        fillColor = getColor(R.color.ic__surface),
        strokeWidth = ILDisplayUtils.dpToPx(1).toFloat()
      )
    )
    // Emitting here reaches the live subscription if the view is attached; otherwise the relay
    // holds the model for the next attach.
    renderModelRelay.accept(renderModel)

    total.text = renderModel.total
    total.contentDescription = getString(R.string.ic__cart_text_store_total, renderModel.total)
    name.text = renderModel.name

    if (renderModel.deliveryPromoProgress != null) {
      // The value is scaled by the bar's max, so 0.4 with a max of 100 sets progress 40, with
      // animation.
      promoProgress.setProgress((renderModel.deliveryPromoProgress * promoProgress.max).toInt(), true)
      promoProgress.visibility = View.VISIBLE

      // With the progress bar below, the message gets no bottom padding; the other branch adds
      // 12pt spacing instead.
      with(message) { setPadding(paddingLeft, paddingTop, paddingRight, 0) }
      with(messageIcon) { setPadding(paddingLeft, paddingTop, paddingRight, 0) }
    } else {
      promoProgress.visibility = View.GONE

      val bottomPadding = getDimenPixelSize(R.dimen.ds_space_12pt)
      with(message) { setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding) }
    }

    // Listeners are reset on every bind so that they call into the current model and not an
    // earlier one.
    deliveryTime.setOnClickListener { renderModel.onStoreInfoClicked() }

    with(logo) {
      contentDescription = renderModel.logo.alt
      load(renderModel.logo) { transformations(warehouseLogoTransformation) }
    }

    with(qualityGuaranteePlacement) {
      // The placement is hidden when there is no quality guarantee model, and its title and tap
      // handler are set only when one exists.
      isVisible = renderModel.qualityGuaranteeRenderModel != null
      renderModel.qualityGuaranteeRenderModel?.let {
        binding.title.text = it.title
        ViewUtils.setOnClick(this, it.onTap)
      }
    }

    val dividerAndMessageViews = listOf(messageBackground, message, messageIcon)
    // Inline actions in the formatted text are routed only when no background color is supplied;
    // otherwise the action handler is null.
    val noMessageBackground = renderModel.messageBackgroundColor == null
    message.setFormattedText(
      renderModel.formattedMessage,
      actionHandler = if (noMessageBackground) renderModel.globalRouter::route else null
    )
    // Visibility follows the text as it was actually set, so a blank message hides the background,
    // the text and the icon together.
    dividerAndMessageViews.forEach { view ->
      view.visibility = if (message.text.isBlank()) View.GONE else View.VISIBLE
    }

    // Elevation and clickability both depend on whether the router supports the action. With an
    // unsupported action the message is drawn flat and is not clickable, even though a listener is
    // set.
    message.elevation = if (renderModel.globalRouter.isSupported(renderModel.formattedMessage.action)) {
      buttonElevation
    } else {
      0f
    }
    message.setOnClickListener { renderModel.globalRouter.route(renderModel.formattedMessage.action) }
    message.isClickable = renderModel.globalRouter.isSupported(renderModel.formattedMessage.action)
    message.setPseudoForeground(ICRippleUtils.rounded(this))

    // An unparseable color string falls back to the cart message background color. The tint uses
    // SRC_ATOP on the existing background drawable.
    renderModel.messageBackgroundColor?.let { colorString ->
      val colorInt = ICColorUtils.parse(
        colorString,
        ContextCompat.getColor(context, R.color.ic__cart_bg_formatted_message)
      )
      messageBackground.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorInt, BlendModeCompat.SRC_ATOP)
    }

    when {
      // A message icon takes precedence over an actionable icon, and both call
      // onActionableIconClicked. Because this block runs after the loop above, GONE in the last
      // branch overrides the VISIBLE set there.
      renderModel.messageIcon.isNotEmpty() -> {
        renderModel.messageIcon.toCoilNonItemImage().apply(messageIcon)
        messageIcon.setOnClickListener { renderModel.onActionableIconClicked() }
      }
      renderModel.actionableIcon.isNotEmpty() -> {
        // The actionable icon is tinted with the quaternary text color.
        messageIcon.loadIcon(
          renderModel.actionableIcon.icon,
          R.color.ic__text_quaternary,
          false
        )
        messageIcon.setOnClickListener { renderModel.onActionableIconClicked() }
      }
      else -> {
        messageIcon.visibility = View.GONE
      }
    }
  }
}
