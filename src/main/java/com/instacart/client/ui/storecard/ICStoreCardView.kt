/*
 * Renders a store card inside a CardView in one of two states chosen by setCard: a Loading card
 * hides every content view and shows grey placeholder shapes, while a Loaded card hides the
 * placeholders and fills in the logo, label, name, availability rows, extra text and marker
 * badges. lastCard is the state shared between calls. It decides whether a fade runs, which
 * happens only when a Loading card is followed by a Loaded card with the same index. It also
 * decides which sections of a Loaded card are rewritten, since each section is skipped when it
 * equals the one on the previous Loaded card.
 */
package com.instacart.client.ui.storecard

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.instacart.client.core.ICRippleUtils
import com.instacart.client.starmarket.R
import com.instacart.client.ui.storecard.databinding.IcStoreCardBinding
import com.instacart.design.internal.FillViewShapeDrawable
import com.instacart.design.molecules.MarkerView
import com.instacart.design.organisms.StoreCard

import kotlin.math.roundToInt

import com.instacart.design.internal.tint

class ICStoreCardView : CardView {
    /**
     * Assigned once in the constructor, after inflation, and read by every other method.
     */
    lateinit var binding: IcStoreCardBinding
        private set

    /**
     * Read by the content click listener at click time, so replacing it takes effect at once;
     * setCard clears it for Loading cards, which makes a click on a loading card do nothing.
     */
    var onSelected: (() -> Unit)? = null
    /**
     * Only read inside setLayoutParams, so it must be set to false before layout params are
     * assigned; changing it later does not undo margins already written.
     */
    var useDefaultMargins = true

    private val defaultVerticalMargins = context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
    private val defaultHorizontalMargins = context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
    private val backgroundCornerRadius = resources.getDimension(R.dimen.ds_radius_image)
    /**
     * toInt truncates toward zero, so a dimension of 35.7px gives an image size of 35.
     */
    private val bottomExtensionImageSize = resources.getDimension(R.dimen.ic__store_card_bottom_extension_image).toInt()
    private val bottomExtensionImageSpacing = resources.getDimension(R.dimen.ds_space_8pt).toInt()
    private val controlConstraintSet = ConstraintSet()

    private var lastCard: ICStoreCard? = null

    /**
     * The layout is inflated into this card before IcStoreCardBinding.bind, because bind looks up
     * the already-inflated children.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.ic__store_card, this)
        radius = resources.getDimension(R.dimen.ds_radius_card)
        elevation = resources.getDimension(R.dimen.ds_elevation_card)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.ds_card_background))
        binding = IcStoreCardBinding.bind(this)
        binding.content.setOnClickListener { onSelected?.invoke() }
        ICRippleUtils.rounded(binding.content).also { binding.content.background = it }
        ICRippleUtils.rounded(binding.extension).also { binding.extension.background = it }
        binding.bottomExtensionImages.imageSize = bottomExtensionImageSize
        binding.bottomExtensionImages.spaceWidth = bottomExtensionImageSpacing

        controlConstraintSet.clone(binding.content)
    }

    /**
     * Margins are written into the caller's params object before the parent sees it, overwriting
     * any margins the caller set; for example, a topMargin of 0 becomes ds_space_4pt.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        setDefaultMargins(params)
        super.setLayoutParams(params)
    }

    private fun setDefaultMargins(params: ViewGroup.LayoutParams) {
        if (useDefaultMargins && params is ViewGroup.MarginLayoutParams) {
            params.topMargin = defaultVerticalMargins
            params.bottomMargin = defaultVerticalMargins
            params.leftMargin = defaultHorizontalMargins
            params.rightMargin = defaultHorizontalMargins
        }
    }

    fun setCard(card: ICStoreCard) {
        if (card is ICStoreCard.Loading) {
            updateVisibility(binding.logoView, false)
            updateVisibility(binding.labelView, false)
            updateVisibility(binding.nameView, false)
            updateVisibility(binding.serviceAvailabilityView, false)
            updateVisibility(binding.additionalServiceAvailabilityView, false)
            updateVisibility(binding.extraView, false)
            updateVisibility(binding.badgesContainer, false)
            updateVisibility(binding.extension, false)
            updateVisibility(binding.chevron, false)

            showLoadingViews(true)

            val loadingColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_20)
            // RoundRectShape takes eight radii, an x and a y value for each of the four corners,
            // so every corner gets backgroundCornerRadius.
            FillViewShapeDrawable(RoundRectShape(FloatArray(8) { backgroundCornerRadius }, null, null)).also {
                it.setTint(loadingColor)
                binding.loadingLogoBackgroundView.setImageDrawable(it)
            }
            FillViewShapeDrawable(OvalShape()).also {
                // SRC_IN keeps the oval's alpha and replaces its colour with the grey, so the logo
                // placeholder is a solid grey circle.
                it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.ds_system_grayscale_20), PorterDuff.Mode.SRC_IN)
                binding.loadingLogoView.setImageDrawable(it)
            }
            binding.loadingNameView.background = textLoadingDrawable(loadingColor)
            binding.loadingServiceAvailabilityView.background = textLoadingDrawable(loadingColor)
            binding.loadingAdditionalServiceAvailabilityView.background = textLoadingDrawable(loadingColor)
            binding.loadingExtraView.background = textLoadingDrawable(loadingColor)

            lastCard = card
            onSelected = null
        } else if (card is ICStoreCard.Loaded) {
            val lastLoadingCard = lastCard as? ICStoreCard.Loading
            // The fade runs only when this Loaded card replaces a Loading card with the same
            // index; a Loaded card replacing another Loaded card, or a Loading card with a
            // different index, switches instantly.
            val doTransition = lastLoadingCard != null && lastLoadingCard.index == card.index
            if (doTransition) {
                // This must start before any visibility or content change below, so that the
                // transition captures the start state; the Fade targets each direct child of
                // content and extension.
                TransitionManager.beginDelayedTransition(
                    binding.dsStoreCardContent,
                    TransitionSet().addTransition(
                        Fade().apply {
                            (0 until binding.content.childCount).forEach { addTarget(binding.content.getChildAt(it)) }
                            (0 until binding.extension.childCount).forEach { addTarget(binding.extension.getChildAt(it)) }
                        }
                    )
                )
            }
            showLoadingViews(false)

            // This is null on the first call or after a Loading card, so every section below is
            // rewritten; that is required because the Loading branch hid all of those views.
            val lastLoadedCard = lastCard as? ICStoreCard.Loaded
            val logoImage = card.logoImage
            if (lastLoadedCard == null || lastLoadedCard.logoImage != logoImage) {
                updateVisibility(binding.logoView, true)
                logoImage.apply(binding.logoView)
            }

            val label = card.label
            if (lastLoadedCard == null || lastLoadedCard.label != label) {
                // The label is shown only for non-blank text; a null label hides the view but
                // leaves its old text and colour in place.
                updateVisibility(binding.labelView, label?.text?.isNotBlank() == true)
                if (label != null) {
                    binding.labelView.text = label.text
                    binding.labelView.setTextColor(label.color.value(binding.labelView))
                }
            }

            val name = card.name
            if (lastLoadedCard == null || lastLoadedCard.name != name) {
                updateVisibility(binding.nameView, true)
                binding.nameView.text = name
            }

            val serviceAvailability = card.serviceAvailability
            if (lastLoadedCard == null || lastLoadedCard.serviceAvailability != serviceAvailability) {
                updateVisibility(binding.serviceAvailabilityView, serviceAvailability != null)
                if (serviceAvailability != null) {
                    configureServiceAvailabilityView(binding.serviceAvailabilityView, serviceAvailability)
                }
            }

            val additionalServiceAvailability = card.additionalServiceAvailability
            if (lastLoadedCard == null || lastLoadedCard.additionalServiceAvailability != additionalServiceAvailability) {
                updateVisibility(binding.additionalServiceAvailabilityView, additionalServiceAvailability != null)
                if (additionalServiceAvailability != null) {
                    configureServiceAvailabilityView(binding.additionalServiceAvailabilityView, additionalServiceAvailability)
                }
            }

            val extra = card.extra
            if (lastLoadedCard == null || lastLoadedCard.extra != extra) {
                binding.extraView.text = extra
                updateVisibility(binding.extraView, extra?.isNotBlank() == true)
            }

            val attributes = card.attributes
            if (lastLoadedCard == null || lastLoadedCard.attributes != attributes) {
                updateVisibility(binding.badgesContainer, attributes.isNotEmpty())

                // Removes the MarkerViews added by the previous call, found through the ids the
                // flow references, then empties the list so the flow does not keep ids of removed
                // views.
                binding.badgesFlow.referencedIds.forEach {
                    binding.badgesContainer.removeView(binding.root.findViewById(it))
                }
                binding.badgesFlow.referencedIds = intArrayOf()

                attributes.forEach { marker ->
                    MarkerView(context).apply {
                        // A generated id is needed because the flow references its children by id
                        // only.
                        id = View.generateViewId()
                        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    }.also {
                        binding.badgesContainer.addView(it)
                        // += builds a new array and assigns it back, so the flow receives the
                        // updated id list on each badge.
                        binding.badgesFlow.referencedIds += it.id
                        it.setConfiguration(marker)
                    }
                }
            }

            // The bottom extension is only reset when no loaded card was shown before
            val shouldShowBottomExtension = lastLoadedCard == null
            if (shouldShowBottomExtension) {
                updateVisibility(binding.extension, false)
                updateVisibility(binding.chevron, false)
            }

            lastCard = card
            onSelected = card.onSelected
        }
    }

    /**
     * The row is hidden whenever the resolved text is blank, even if an icon is present.
     */
    fun configureServiceAvailabilityView(textView: TextView, availability: StoreCard.ServiceAvailability) {
        val text = availability.text.asText(textView)
        textView.text = text

        // The safe-call chain yields null when the icon or its inner icon is missing, which leaves
        // the row without a left drawable.
        val drawable = availability.icon?.icon?.toDrawable(context = context, sizeDp = availability.icon?.sizeDp)?.apply {
            availability.icon?.color?.let { setTint(it.value(textView)) }
        }
        // setCompoundDrawables uses the drawable's current bounds as they are, rather than its
        // intrinsic size.
        textView.setCompoundDrawables(drawable, null, null, null)


        updateVisibility(textView, text.isNotBlank())
    }

    /**
     * Only VISIBLE counts as shown, and visibility is written only when that state differs; an
     * INVISIBLE view asked to hide stays INVISIBLE, and asked to show becomes VISIBLE.
     */
    fun updateVisibility(view: View, visible: Boolean) {
        val isVisible = view.visibility == View.VISIBLE
        if (isVisible != visible) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Toggles the six placeholder views together; setCard calls it with true for Loading cards and
     * false for Loaded cards.
     */
    fun showLoadingViews(show: Boolean) {
        updateVisibility(binding.loadingLogoBackgroundView, show)
        updateVisibility(binding.loadingLogoView, show)
        updateVisibility(binding.loadingNameView, show)
        updateVisibility(binding.loadingServiceAvailabilityView, show)
        updateVisibility(binding.loadingAdditionalServiceAvailabilityView, show)
        updateVisibility(binding.loadingExtraView, show)
    }

    fun textLoadingDrawable(@ColorInt backgroundColor: Int): Drawable {
        return LayerDrawable(
            arrayOf(
                FillViewShapeDrawable(RoundRectShape(FloatArray(8) { backgroundCornerRadius }, null, null)).tint(backgroundColor)
            )
        ).also {
            // Converts 4dp to pixels; at density 2.0 that is 8px, and at 2.625 it is 10.5, which
            // rounds to 11.
            val offset = (4 * context.resources.displayMetrics.density).roundToInt()
            // Insets layer 0 at the top and bottom only, so the grey bar is shorter than the text
            // view but spans its full width.
            it.setLayerInset(0, 0, offset, 0, offset)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends any running or pending transition on the content container once the card leaves the
        // window.
        TransitionManager.endTransitions(binding.dsStoreCardContent)
    }
}
