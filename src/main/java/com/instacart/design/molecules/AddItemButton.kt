/*
 * An Android view for picking an item quantity, with two states: a collapsed pill that shows an
 * add icon, a quantity with units, or call-to-action text, and an expanded picker with increment
 * and decrement buttons, an optional message and optional quantity type pills. Callers pass a
 * Collapsed or Expanded model to setModel, which restyles the layout through a Variation, animates
 * with a 150 ms AutoTransition when the state flips, and rebinds visibility, text, click handlers
 * and accessibility text. The last expanded model is kept to choose decrement icon animations,
 * focus and announcements, and to supply the ScreenTouchManager. That subscription follows window
 * attachment and model changes, and reports touches outside the view's on-screen bounds to the
 * expanded model.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.github.alexjlockwood.kyrie.KyrieDrawable
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.config.IDSConfig
import com.instacart.design.databinding.DsInternalAddItemButtonBinding
import com.instacart.design.icon.Icon
import com.instacart.design.selectors.Pill
import com.instacart.design.view.ScreenTouchManager
import com.instacart.design.view.ViewUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * Construction inflates ds_internal_add_item_button into this layout and binds it in init, so
 * binding and both variants are ready before any setModel call.
 */
class AddItemButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * setModel branches on the subtype: Collapsed binds a single tappable pill, Expanded binds the
     * quantity picker.
     */
    sealed class Model {

        // collapsed
        data class Collapsed(
            val title: String,
            val context: String,
            val quantity: BigDecimal,
            val unit: String?,
            val onSelected: () -> Unit,
            val quantityTextColor: TextColor,
            val hideQuantity: Boolean,
            val ctaText: String?,
        ) : Model()

        // expanded
        data class Expanded(
            val title: String = "",
            val context: String = "",
            val quantity: BigDecimal,
            val unit: String?,
            val showTrashIcon: Boolean,
            val message: String? = null,
            val incrementEnabled: Boolean,
            val quantityTypePicker: QuantityTypePicker? = null,
            val onQuantityPickerChange: (Action) -> Unit,
            val screenTouchManager: ScreenTouchManager? = null,
            val onTouchOutsidePickerBounds: (() -> Unit)? = null
        ) : Model()

        companion object {
            /**
             * With quantity zero, hideQuantity false and no ctaText, setModel computes
             * showQuantity as false, so this model shows only the add icon with the add-to-context
             * description.
             */
            val DEFAULT = Collapsed(
                title = "",
                context = "",
                quantity = BigDecimal.valueOf(0),
                unit = null,
                onSelected = { },
                quantityTextColor = TextColor.ACTION,
                hideQuantity = false,
                ctaText = null
            )
        }
    }

    /**
     * When an Expanded model carries one, the picker view is shown and the two pills are bound to
     * quantityTypeLeft and quantityTypeRight.
     */
    data class QuantityTypePicker(
        val leftType: Pill.RenderModel,
        val rightType: Pill.RenderModel,
    )

    /**
     * Passed to onQuantityPickerChange when the increment or decrement frame is tapped; the view
     * never changes the quantity itself, it waits for the caller to send a new model.
     */
    sealed class Action {
        object Increment : Action()
        object Decrement : Action()
    }

    /**
     * Null while collapsed, because the Collapsed branch clears it; a null value makes the next
     * Expanded model count as new for focus, announcements and icon animation.
     */
    private var lastExpandedModel: Model.Expanded? = null
    /**
     * False until the first Expanded model binds; read by internalAccessibilityDelegate to hide or
     * expose the quantity type pills.
     */
    private var shouldAnnounceQuantityTypePicker: Boolean = false
    /**
     * Non-null only while a listener is registered with the current expanded model's
     * ScreenTouchManager.
     */
    private var touchManagerSubscription: ScreenTouchManager.Subscription? = null

    /**
     * viewMarginEndCollapsed and viewMarginEndExpanded are pixel values, while the other fields
     * are style or dimension resource ids that applyStyle resolves against resources.
     */
    sealed class Variation(
        open val viewMarginEndCollapsed: Int,
        val viewMarginEndExpanded: Int,
        val quantityTextStyle: Int,
        val quantityTextWidthExpanded: Int,
        val quantityTextHorizontalPaddingCollapsed: Int,
        val iconSize: Int,
        val iconPadding: Int,
    ) {
        /**
         * Uses the same end margin in both states.
         */
        data class Standard(
            override val viewMarginEndCollapsed: Int, // Allows users of this component to customize spacing if necessary.
        ) : Variation(
            viewMarginEndCollapsed = viewMarginEndCollapsed,
            viewMarginEndExpanded = viewMarginEndCollapsed,
            quantityTextStyle = R.style.ds_body_medium_1,
            quantityTextWidthExpanded = R.dimen.ds_add_item_width,
            quantityTextHorizontalPaddingCollapsed = R.dimen.ds_space_12pt,
            iconSize = R.dimen.ds_add_item_icon_size,
            iconPadding = R.dimen.ds_space_8pt,
        )

        /**
         * Drops the end margin to 0 when expanded and uses smaller text, icons and spacing.
         */
        data class Small(
            override val viewMarginEndCollapsed: Int, // Allows users of this component to customize spacing if necessary.
        ) : Variation(
            viewMarginEndCollapsed = viewMarginEndCollapsed,
            viewMarginEndExpanded = 0,
            quantityTextStyle = R.style.ds_body_small_1,
            quantityTextWidthExpanded = R.dimen.ds_add_item_small_width,
            quantityTextHorizontalPaddingCollapsed = R.dimen.ds_space_0pt,
            iconSize = R.dimen.ds_add_item_icon_size_small,
            iconPadding = R.dimen.ds_space_4pt,
        )

        /**
         * Sets the root end margin, the text frame width, the quantity text appearance and
         * padding, and the icon frame sizes for the given state; the Collapsed branch of setModel
         * always calls it on the standard variant.
         */
        fun applyStyle(binding: DsInternalAddItemButtonBinding, model: Model) {

            // Margins
            if (model is Model.Collapsed) {
                with (binding.rootView) {
                    // Layout params are null until the view has a parent, in which case the margin
                    // is skipped; the cast throws if the parent's params are not
                    // MarginLayoutParams, and reassigning them requests a new layout.
                    this.layoutParams?.let {
                        it as MarginLayoutParams
                        it.marginEnd = viewMarginEndCollapsed
                        this.layoutParams = it
                    }
                }
            } else if (model is Model.Expanded) {
                with (binding.rootView) {
                    this.layoutParams?.let {
                        it as MarginLayoutParams
                        it.marginEnd = viewMarginEndExpanded
                        this.layoutParams = it
                    }
                }
            }

            // Quantity text
            if (model is Model.Collapsed) {
                with (binding.textFrame) {
                    // text frame wraps its content while collapsed
                    updateLayoutParams {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                with (binding.quantityText) {
                    TextViewCompat.setTextAppearance(this, quantityTextStyle)

                    // Reads the lineHeight attribute from the text style, with -1 meaning it is
                    // not defined, so the line height is only changed when the style provides one;
                    // the typed array is recycled after the read.
                    @Suppress("RestrictedApi") val lineHeight =
                        context.obtainStyledAttributes(quantityTextStyle, intArrayOf(R.attr.lineHeight)).run {
                            this.getDimensionPixelSize(0, -1).also { recycle() }
                        }
                    if (lineHeight > 0) {
                        TextViewCompat.setLineHeight(this, lineHeight)
                    }
                    // Collapsed horizontal padding comes from the variation, for example 12pt for
                    // Standard and 0pt for Small, while the top and bottom padding are kept.
                    val paddingHorizontal = resources.getDimensionPixelSize(quantityTextHorizontalPaddingCollapsed)
                    setPadding(
                        paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom
                    )
                }

            } else if (model is Model.Expanded) {
                // Expanded uses a fixed width from resources, so the frame width no longer follows
                // the quantity text.
                with (binding.textFrame) {
                    updateLayoutParams {
                        width = resources.getDimensionPixelSize(quantityTextWidthExpanded)
                    }
                }

                with (binding.quantityText) {
                    TextViewCompat.setTextAppearance(this, quantityTextStyle)

                    @Suppress("RestrictedApi") val lineHeight =
                        context.obtainStyledAttributes(quantityTextStyle, intArrayOf(R.attr.lineHeight)).run {
                            this.getDimensionPixelSize(0, -1).also { recycle() }
                        }
                    if (lineHeight > 0) {
                        TextViewCompat.setLineHeight(this, lineHeight)
                    }
                    // Expanded removes the horizontal padding and keeps the top and bottom
                    // padding.
                    setPadding(
                        0, paddingTop, 0, paddingBottom
                    )
                }
            }

            // Icons
            val iconSize = binding.incrementButton.resources.getDimensionPixelSize(iconSize)
            /**
             * These locals shadow the resource-id properties, so the lines below use pixel sizes;
             * both icon frames become squares of iconSize with equal padding on every side.
             */
            val iconPadding = binding.incrementButton.resources.getDimensionPixelSize(iconPadding)

            binding.incrementFrame.apply {
                updateLayoutParams {
                    width = iconSize
                    height = iconSize
                }
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            }

            binding.decrementFrame.apply {
                updateLayoutParams {
                    width = iconSize
                    height = iconSize
                }
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            }
        }
    }

    private lateinit var backgroundDrawable: GradientDrawable
    private lateinit var binding: DsInternalAddItemButtonBinding
    /**
     * Records which state was last bound, so a transition starts only when the state actually
     * flips.
     */
    private var expanded = false

    /**
     * Only exposes the quantity type pills' node info once the picker should be announced.
     */
    private val internalAccessibilityDelegate = object : AccessibilityDelegateCompat() {
        // When the flag is false, super is skipped and the node info stays unpopulated, so
        // accessibility services get no details for the pill; it is attached to both pills in
        // init.
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            if (this@AddItemButton.shouldAnnounceQuantityTypePicker) {
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        }
    }

    /**
     * Null in edit mode, so in layout previews setModel sets a null decrement drawable.
     */
    private val decrementIconSubtractToTrash =
        KyrieDrawable.create(context, R.drawable.ds_qty_picker_decrement_icon_animated_subtract_to_trash)
            .takeUnless { isInEditMode }
    private val decrementIconTrashToSubtract =
        KyrieDrawable.create(context, R.drawable.ds_qty_picker_decrement_icon_animated_trash_to_subtract)
            .takeUnless { isInEditMode }
    private lateinit var standardVariant: Variation.Standard
    private lateinit var smallVariant: Variation.Small

    /**
     * The layout must be inflated before DsInternalAddItemButtonBinding.bind can find its views;
     * index 0 of the AddItem styleable is read as the collapsed end margin, defaulting to 0, and
     * both variants share it.
     */
    init {
        View.inflate(context, R.layout.ds_internal_add_item_button, this)
        context.obtainStyledAttributes(attrs, com.instacart.design.R.styleable.AddItem, 0, 0).run {
            val viewMarginEndCollapsed = getDimensionPixelSize(0, 0)
            smallVariant = Variation.Small(viewMarginEndCollapsed)
            standardVariant = Variation.Standard(viewMarginEndCollapsed)
            this.recycle()
        }

        binding = DsInternalAddItemButtonBinding.bind(this).apply {
            // Each button gets its own ColorStateList from createTintList.
            ImageViewCompat.setImageTintList(decrementButton, createTintList())
            ImageViewCompat.setImageTintList(incrementButton, createTintList())
            incrementButton.setImageResource(Icon.ADD.resId)

            ViewCompat.setAccessibilityDelegate(quantityTypeLeft, internalAccessibilityDelegate)
            ViewCompat.setAccessibilityDelegate(quantityTypeRight, internalAccessibilityDelegate)
        }

        backgroundDrawable = GradientDrawable().apply {
            color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ds_surface))
            // Corner radius is 20dp rounded to whole pixels, for example density 2.75 gives 55px.
            cornerRadius = (20 * context.resources.displayMetrics.density).roundToInt().toFloat()
        }
        background = backgroundDrawable
        elevation = context.resources.getDimension(R.dimen.ds_elevation_card)
    }

    /**
     * Create tint state list for increment and decrement buttons.
     */
    private fun createTintList(): ColorStateList {
        // A brand color override from IDSConfig takes precedence over the brand primary resource
        // color.
        val activeTextColor =
            IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)
        val inactiveTextColor = ContextCompat.getColor(context, R.color.ds_interactive_secondary)
        val disabledTextColor = ContextCompat.getColor(context, R.color.ds_interactive_disabled)
        // ColorStateList uses the first matching state set, so enabled and checked must come
        // before enabled alone; an enabled but unchecked button matches entry 1 and gets the
        // secondary color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),  // 0: enabled & active
            intArrayOf(android.R.attr.state_enabled),  // 1: enabled & inactive
            intArrayOf(-android.R.attr.state_enabled),  // 2: disabled
        )

        val colors = intArrayOf(
            activeTextColor,
            inactiveTextColor,
            disabledTextColor,
        )

        return ColorStateList(states, colors)
    }

    /**
     * Rounds to an integer with HALF_UP and shows two decimals only if the absolute values differ.
     * For example 3.00 gives "3", 2.5 rounds to 3 with a difference of -0.5 and gives "2.50", and
     * 1.005 gives "1.01".
     */
    private fun formatQuantity(quantity: BigDecimal): String {
        val flooredQuantity = quantity.setScale(0, RoundingMode.HALF_UP)
        val scaledBy =
            if (quantity.abs().subtract(flooredQuantity.abs()).compareTo(BigDecimal.ZERO) != 0) 2
            else 0

        return quantity.setScale(scaledBy, RoundingMode.HALF_UP).toString()
    }

    private fun formatQuantityAndUnits(quantityFormatted: String, units: String?): String {
        // A null or blank unit leaves just the number, for example "2"; otherwise a space is
        // added, giving "2.50 lb".
        return if (units.isNullOrBlank()) quantityFormatted else "$quantityFormatted $units"
    }

    /**
     * Without a unit, the quantity is rounded up to choose the ds_item plural form, so 1.2 becomes
     * 2 and uses the plural.
     */
    private fun formatUnitsOrItems(units: String?, quantity: BigDecimal): String {
        return if (units.isNullOrEmpty()) {
            val itemCount = quantity.setScale(0, RoundingMode.UP).toInt()
            itemCount.let {
                resources.getQuantityString(R.plurals.ds_item, it)
            }
        } else {
            units
        }
    }

    /**
     * Resubscribes from lastExpandedModel, so a view reattached while expanded starts reporting
     * outside touches again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeTouchManager()
    }

    /**
     * Ends any running transition on this view and drops the touch subscription, so no listener
     * outlives the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TransitionManager.endTransitions(this)
        unsubscribeTouchManager()
    }

    /**
     * small only affects the Expanded branch; Collapsed always uses the standard variant.
     */
    fun setModel(model: Model, small: Boolean) {

        when (model) {
            is Model.Collapsed -> {
                standardVariant.applyStyle(binding, model)

                // Collapsing stops outside-touch reporting and forgets the expanded model, so the
                // next Expanded model is treated as new.
                unsubscribeTouchManager()
                lastExpandedModel = null
                shouldAnnounceQuantityTypePicker = false

                // The delayed transition must begin before the view changes below so that they
                // animate.
                if (expanded) {
                    val transition = AutoTransition().apply {
                        duration = 150
                    }

                    TransitionManager.beginDelayedTransition(this, transition)

                    expanded = false
                }

                binding.apply {

                    // A non-zero, not hidden quantity is shown, and ctaText also forces the text.
                    // For example, quantity 0 with ctaText "Add" shows "Add" and hides the add
                    // icon.
                    val showQuantityRemove = model.quantity.compareTo(BigDecimal.ZERO) != 0 && !model.hideQuantity
                    val showQuantity = showQuantityRemove || model.ctaText != null

                    val quantityFormatted = formatQuantity(model.quantity)

                    // ctaText takes priority over the quantity. contentDescription here belongs to
                    // AddItemButton itself, and quantityText is hidden from accessibility so the
                    // pill is read as one element.
                    when {
                        model.ctaText != null -> {
                            ViewUtils.setTextColor(quantityText,TextColor.PRIMARY)

                            quantityText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                            contentDescription = model.ctaText
                        }

                        showQuantity -> {
                            ViewUtils.setTextColor(quantityText, model.quantityTextColor)
                            quantityText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                            // Use format string to support multiple locales.
                            contentDescription = context.resources.getString(
                                R.string.ds_quantity_units_item_in_context_change_quantity_button,
                                quantityFormatted,
                                formatUnitsOrItems(model.unit, model.quantity),
                                model.title,
                                model.context
                            )
                        }

                        else -> {
                            quantityText.isVisible = false
                            contentDescription =
                                context.resources.getString(R.string.ds_add_blank_to_context_button, model.title, model.context)
                        }
                    }

                    quantityText.text =
                        model.ctaText
                            ?: formatQuantityAndUnits(quantityFormatted, model.unit)
                    quantityText.isVisible = showQuantity

                    // The add icon is shown only when there is no quantity or CTA text, and the
                    // expanded-only views stay hidden.
                    incrementFrame.isVisible = !showQuantity
                    decrementFrame.isVisible = false
                    maxReachedView.isVisible = false
                    instructions.isVisible = false

                    showQuantityTypePicker(false)

                    // Clears the child click handlers left over from the expanded state, so every
                    // tap goes to the root and calls onSelected.
                    ViewUtils.setOnClick(incrementFrame, null)
                    ViewUtils.setOnClick(decrementFrame, null)

                    ViewUtils.setOnClick(this@AddItemButton, model.onSelected)
                }
            }

            is Model.Expanded -> {
                // These comparisons use the previous expanded model, so they must run before
                // lastExpandedModel is overwritten.
                val prevModel = lastExpandedModel
                val isNewExpandedModel = lastExpandedModel == null
                // On the first expand prevModel is null, so this is true whenever the model has a
                // manager; data class equality decides the other cases.
                val screenTouchManagerChanged = prevModel?.screenTouchManager != model.screenTouchManager
                // Icon switches are detected only between two expanded models; the first expand
                // falls through to the reset branches below.
                val switchedToTrashIcon = prevModel != null && !prevModel.showTrashIcon && model.showTrashIcon
                val switchedToSubtractIcon = prevModel != null && prevModel.showTrashIcon && !model.showTrashIcon
                lastExpandedModel = model

                if (screenTouchManagerChanged) {
                    unsubscribeTouchManager()
                    subscribeTouchManager()
                }

                // Removes the collapsed onSelected handler so taps on the root do nothing while
                // expanded.
                ViewUtils.setOnClick(this, null)

                if (!expanded) {
                    val transition = AutoTransition().apply {
                        duration = 150
                    }

                    TransitionManager.beginDelayedTransition(this, transition)

                    expanded = true
                }

                val variation = if (small) {
                    smallVariant
                } else {
                    standardVariant
                }

                variation.applyStyle(binding, model)

                binding.apply {
                    incrementFrame.isVisible = true
                    decrementFrame.isVisible = true

                    ViewUtils.setOnClick(incrementFrame) { model.onQuantityPickerChange(Action.Increment) }
                    ViewUtils.setOnClick(decrementFrame) { model.onQuantityPickerChange(Action.Decrement) }

                    val quantityFormatted = formatQuantity(model.quantity)
                    val unitsOrItems = formatUnitsOrItems(model.unit, model.quantity)

                    quantityText.apply {
                        isVisible = true
                        text = formatQuantityAndUnits(quantityFormatted, model.unit)
                        // In the expanded state the quantity text is its own accessibility
                        // element, described with quantity, units or items, title and context.
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        contentDescription = context.resources.getString(
                            R.string.ds_items_in_context,
                            quantityFormatted,
                            unitsOrItems,
                            model.title,
                            model.context
                        )
                    }

                    val quantityTypePickerModel = model.quantityTypePicker

                    showQuantityTypePicker(quantityTypePickerModel != null)

                    if (quantityTypePickerModel != null) {
                        quantityTypeLeft.bind(quantityTypePickerModel.leftType)
                        quantityTypeRight.bind(quantityTypePickerModel.rightType)
                    }

                    // The message view is shown only for a non-blank message; its text is set even
                    // when it is null.
                    maxReachedView.apply {
                        isVisible = !model.message.isNullOrBlank()
                    }
                    maxReachedView.text = model.message

                    // Animate the decrement icon when the trash state changes, otherwise reset it
                    val decrementIconAnimated = when {
                        // Plays the animation only on a change between two expanded models, for
                        // example when showTrashIcon goes from false to true.
                        switchedToTrashIcon -> decrementIconSubtractToTrash?.also { it.animator.start() }

                        switchedToSubtractIcon -> decrementIconTrashToSubtract?.also { it.animator.start() }

                        // With no change in state, the drawable for the current state is cancelled
                        // and rewound to time 0, so it shows its first frame without animating.
                        model.showTrashIcon -> decrementIconTrashToSubtract?.also {
                            it.animator.cancel()
                            it.setCurrentPlayTime(0)
                        }

                        else -> decrementIconSubtractToTrash?.also {
                            it.animator.cancel()
                            it.setCurrentPlayTime(0)
                        }
                    }

                    // The chosen animated drawable replaces the decrement icon on every expanded
                    // bind.
                    decrementButton.setImageDrawable(decrementIconAnimated)

                    incrementButton.contentDescription = context.resources
                        .getString(R.string.ds_increase_quantity_in_context, model.context)

                    // The decrement button is described as remove when the trash icon is shown and
                    // as decrease otherwise.
                    decrementButton.contentDescription = context.resources.getString(
                        if (model.showTrashIcon) {
                            R.string.ds_remove_item_from_context
                        } else {
                            R.string.ds_decrease_quantity_in_context
                        },
                        model.context)

                    // Clears the collapsed description from the root so it is not read along with
                    // the child descriptions.
                    contentDescription = null

                    // On a new expansion, focus moves to the increment button and the quantity
                    // type pills are exposed; later updates announce the new quantity description
                    // instead.
                    if (isNewExpandedModel) {
                        incrementButton.apply {
                            // The focus event and request are skipped if the button cannot take
                            // focus or already has accessibility focus.
                            if (isFocusable && !isAccessibilityFocused) {
                                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                requestFocus()
                            }
                        }
                        shouldAnnounceQuantityTypePicker = true
                    } else {
                        announceForAccessibility(quantityText.contentDescription)
                    }

                    // Instructions stay hidden in both states.
                    instructions.isGone = true
                }
            }
        }
    }

    private fun showQuantityTypePicker(visible: Boolean) {
        binding.quantityTypePickerView.isVisible = visible
    }

    /**
     * Results in null when collapsed or when the model has no manager. It does not unsubscribe
     * first, so setModel calls unsubscribeTouchManager before it.
     */
    private fun subscribeTouchManager() {
        touchManagerSubscription = lastExpandedModel?.screenTouchManager?.let { manager ->
            manager.subscribe(touchManagerListener)
        }
    }

    /**
     * Calling this more than once does nothing extra, because the subscription is cleared after
     * the first call.
     */
    private fun unsubscribeTouchManager() {
        touchManagerSubscription?.unsubscribe()
        touchManagerSubscription = null
    }

    // Notifies the expanded model when a screen touch lands outside this view
    private val touchManagerListener = ScreenTouchManager.Listener { x, y ->
        val boundsRect = Rect()
        // Declared after init, so it is initialized after the init block; it is only used by
        // subscribeTouchManager, which runs from onAttachedToWindow and setModel after
        // construction. The drawing rect is moved by the on-screen location to compare against x
        // and y, for example a 200x48 view at (100, 400) covers (100,400) to (300,448), so a touch
        // at (50, 420) invokes onTouchOutsidePickerBounds.
        val globalPoint = IntArray(2)

        getDrawingRect(boundsRect)

        getLocationOnScreen(globalPoint)

        boundsRect.offset(globalPoint[0], globalPoint[1])

        if (!boundsRect.contains(x, y)) {
            lastExpandedModel?.onTouchOutsidePickerBounds?.invoke()
        }
    }
}
