/*
 * Renders one order satisfaction card from a SatisfactionModel: title, delivery time and retailer
 * image, then either five stars or two thumbs, depending on which side of the model's Either
 * rating is set. Views, the image transformation and tint colours are resolved once at
 * construction, so each render only updates text, checked state, tints, visibility and click
 * handlers. Clicks go back through the callbacks held in the rating, and a null listener is set
 * whenever the model is not editable.
 */
package com.instacart.client.ordersatisfaction.thumbs

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import arrow.core.Either
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.images.load
import com.instacart.client.express.databinding.IcExpressScreenBinding
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel.SatisfactionModel
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel.Star
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel.Thumb
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.view.CheckableImageView
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import kotlin.math.roundToInt

class ICOrderSatisfactionThumbsRenderer(
    override val rootView: View
) : ICViewProvider, RenderView<SatisfactionModel> {

    /**
     * Bound from the given root view. The view fields below are read from it once and reused on
     * every render.
     */
    private val binding = IcExpressScreenBinding.bindOrderSatisfactionFeature(rootView)

    // The feature binding stores its views untyped; these are the order satisfaction layout's views.
    private val title = binding.trialPlacementView as TextView
    private val deliveryTime = binding.bottomBarrier as TextView
    private val image = binding.footer as ImageView
    private val stars = binding.nonMemberAccountContainer as Group
    private val star1 = binding.footerDisclaimerButton as CheckableImageView
    private val star2 = binding.footerDisclaimerText as CheckableImageView
    private val star3 = binding.footerWarningText as CheckableImageView
    private val star4 = binding.memberAccountContainer as CheckableImageView
    private val star5 = binding.nonMemberAccountConfirmationContainer as CheckableImageView
    private val thumbDown = binding.paidPlacementView as CheckableImageView
    private val thumbUp = binding.partnershipStepWizardPageContainer as CheckableImageView

    /**
     * Built once and shared by every image load. The border is 1dp in pixels, so at a density of
     * 2.625 it rounds to 3px.
     */
    private val transformation = ICRoundCutOutTransformation(
        context = rootView.context,
        borderStrokeWidth = (1 * rootView.context.resources.displayMetrics.density).roundToInt(),
        strokeColor = ContextCompat.getColor(rootView.context, R.color.ds_pepper_20),
        backgroundColor = ContextCompat.getColor(rootView.context, R.color.ds_pepper_0),
    )

    /**
     * Resolved once. renderStar picks one of these two colours for each star on every render.
     */
    private val starTint = ContextCompat.getColor(rootView.context, R.color.ic__order_satisfaction_star)
    private val starTintChecked = ContextCompat.getColor(rootView.context, R.color.ic__order_satisfaction_star_checked)

    init {
        // Half the thumb size, so the ripple is a circle. For example, a 48px thumb gives a radius
        // of 24px.
        val cornerRadius = rootView.context.resources.getDimension(R.dimen.ic__order_satisfaction_thumb_size) / 2
        val radius = Dimension.Pixel(cornerRadius.roundToInt())
        // View.foreground can only be set from API 23, so on older devices the thumbs get no
        // rounded ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            thumbUp.foreground = ICRippleUtils.rounded(thumbUp, null, radius)
            thumbDown.foreground = ICRippleUtils.rounded(thumbDown, null, radius)
        }
    }

    override val render = Renderer<SatisfactionModel> { renderModel ->
        run {
            title.text = renderModel.title
            deliveryTime.text = renderModel.deliveryTime
            image.contentDescription = renderModel.image.altText
            image.load(renderModel.image) {
                transformations(transformation)
                placeholder(R.drawable.ic__order_satisfaction_retailer_placeholder)
                error(R.drawable.ic__order_satisfaction_retailer_placeholder)
            }

            // The star group is visible only for a star rating. In thumbs mode this same line
            // hides it.
            stars.isVisible = renderModel.rating.isRight()

            // Right holds a star rating, left holds a thumbs rating.
            when (renderModel.rating) {
                is Either.Right -> {
                    val rating = renderModel.rating.value
                    // The thumbs are hidden in star mode. In thumbs mode, renderThumb decides
                    // their visibility instead.
                    thumbDown.isGone = true
                    thumbUp.isGone = true
                    // Every star gets the same selection and callback, so one selection redraws
                    // all five stars together.
                    renderStar(star1, Star.One, rating.selection, rating.onStarClick, renderModel.editable)
                    renderStar(star2, Star.Two, rating.selection, rating.onStarClick, renderModel.editable)
                    renderStar(star3, Star.Three, rating.selection, rating.onStarClick, renderModel.editable)
                    renderStar(star4, Star.Four, rating.selection, rating.onStarClick, renderModel.editable)
                    renderStar(star5, Star.Five, rating.selection, rating.onStarClick, renderModel.editable)
                }

                is Either.Left -> {
                    val rating = renderModel.rating.value
                    renderThumb(
                        view = thumbUp,
                        selected = rating.selection == Thumb.ThumbsUp,
                        enabled = renderModel.editable,
                        onClick = { rating.onThumbClick(Thumb.ThumbsUp) },
                    )
                    renderThumb(
                        view = thumbDown,
                        selected = rating.selection == Thumb.ThumbsDown,
                        enabled = renderModel.editable,
                        onClick = { rating.onThumbClick(Thumb.ThumbsDown) },
                    )
                }
            }
        }
    }

    private fun renderStar(
        view: CheckableImageView,
        star: Star,
        selection: Star?,
        onClick: (Star) -> Unit,
        enabled: Boolean
    ) {
        // A star is checked when its value is at or below the selection. Selecting Three checks
        // stars One, Two and Three, and a null selection checks none.
        val checked = selection != null && star.value <= selection.value
        view.isChecked = checked
        // When not editable, the listener is cleared rather than the view being disabled, so the
        // stars keep their look but ignore taps.
        view.setOnClick(if (enabled) {{ onClick(star) }} else null)
        view.setImageTint(if (checked) starTintChecked else starTint)
        // This text describes the overall rating, so it is the same on all five stars. For a
        // selection of 4, the plural is chosen by 4 and formatted with 4.
        val ratingText = if (selection != null) {
            rootView.context.resources.getQuantityString(R.plurals.ic_order_satisfaction_star_rating, selection.value, selection.value)
        } else {
            rootView.context.getString(R.string.ic_order_satisfaction_star_no_rating)
        }
        // The plural is chosen by this star's own value, and the text combines the star number
        // with the overall rating text.
        view.contentDescription = rootView.context.resources.getQuantityString(R.plurals.ic_order_satisfaction_star_contentDescription, star.value, star.value, ratingText)
    }

    // An unselected thumb is hidden once the rating can no longer be edited.
    private fun renderThumb(view: CheckableImageView, selected: Boolean, onClick: () -> Unit, enabled: Boolean) {
        view.isChecked = selected
        // Unlike the stars, the thumbs are also disabled when not editable.
        view.isEnabled = enabled
        view.setOnClick(if (enabled) onClick else null)
        view.isVisible = enabled || selected
    }
}
