/*
 * Binds one cart line item. showRenderModel writes a RenderModel's name, image, subtitle, prices,
 * quantity, instructions, action buttons, nested configuration rows, collaborator avatar and
 * spoken descriptions into child views looked up by id. Work that depends on layout is deferred:
 * when a quantity picker model is present, the render emits on positionQuantityPickerRelay. The
 * subscription made in onAttachedToWindow then waits for the next pre-draw of both the quantity
 * background and the picker before centring the picker over the quantity. onFinishInflate must run
 * before any render, because it creates quantityPickerController and attaches the configuration
 * adapter. PriceRenderModel decides which price is drawn and which one is spoken.
 */
package com.instacart.client.modules.cart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.instacart.client.api.action.ICTitledAction
import com.instacart.client.api.cart.ICCartCollaboratorV3
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.cart.drawer.ICCartConfigurationItemAdapterDelegate
import com.instacart.client.core.ICMotionEvent
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.bindView
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.text.addStartDrawable
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.core.views.util.ICViewUtils
import com.instacart.client.core.views.util.accessibilityFocus
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.core.views.util.getRectInWindow
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.icon.ICIcon
import com.instacart.client.items.quantity.ICQuantityPickerContainer
import com.instacart.client.items.quantity.ICQuantityPickerRenderModel
import com.instacart.client.items.quantity.ICQuantityPickerViewController
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.drawable.ICBorderShape
import com.instacart.design.icon.Icon
import com.instacart.formula.Renderer
import com.instacart.library.util.ILSpannedTextUtil
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.button.FlatButton
import com.instacart.snacks.utils.dpToPx
import com.jakewharton.rxbinding4.view.preDraws
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ICCartItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val instructionsButton: FlatButton by bindView(R.id.ic__cart_button_instructions)
    private val removeButton: FlatButton by bindView(R.id.ic__cart_button_remove)
    private val collaboratorImage: ImageView by bindView(R.id.ic__cart_image_collaborator)
    private val image: ImageView by bindView(R.id.ic__cart_image_item)
    private val priceProgress: ProgressBar by bindView(R.id.ic__cart_progress_price)
    private val expressLabel: TextView by bindView(R.id.ic__cart_text_item_express_label)
    private val itemName: TextView by bindView(R.id.ic__cart_text_item_name)
    private val finalPrice: TextView by bindView(R.id.ic__cart_text_final_price)
    private val firstLetter: TextView by bindView(R.id.ic__cart_image_first_letter)
    private val notes: TextView by bindView(R.id.ic__cart_text_instructions)
    private val originalPrice: TextView by bindView(R.id.ic__cart_text_original_price)
    private val footerUnit: TextView by bindView(R.id.ic__cart_text_uom)
    private val itemSubtitle: TextView by bindView(R.id.ic__cart_text_subtitle)
    private val quantity: TextView by bindView(R.id.ic__cart_text_quantity)
    private val quantityBackground: View by bindView(R.id.ic__cart_view_quantity_background)
    private val quantityPicker: ICQuantityPickerContainer by bindView(R.id.ic__cart_view_quantity_picker)
    private val quantityPickerShade: View by bindView(R.id.ic__cart_view_quantity_picker_white_shade)
    private val quantityTouchAreaView: View by bindView(R.id.ic__cart_view_quantity_touch_area)
    private val configurationContainer: RecyclerView by bindView(R.id.ic__cart_configurations_container)
    private val cartItemBackgroundBorder: View by bindView(R.id.ic__cart_item_background_border)
    private val cartItemForegroundRipple: View by bindView(R.id.ic__cart_item_foreground_ripple)
    private val secondaryActionsFlow: Flow by bindView(R.id.ic__cart_secondary_actions)

    /**
     * Assigned only in onFinishInflate, which returns early in edit mode. Calling showRenderModel
     * before inflation finishes, or in the editor preview, throws
     * UninitializedPropertyAccessException at the render call.
     */
    lateinit var quantityPickerController: ICQuantityPickerViewController

    val diffManager = ICTypedDiffManager.build {
        register(ICCartConfigurationItemAdapterDelegate.RenderModel::class.java, ICCartConfigurationItemAdapterDelegate.Differ)
    }
    val configurationAdapter = ICSimpleDelegatingAdapter.Companion.build(ICCartConfigurationItemAdapterDelegate())
    /**
     * Invoked near the end of showRenderModel with the model's unitConfigurations, so every render
     * replaces the nested adapter's item list.
     */
    val configurableItemRenderer = Renderer.create<List<Any>> { configurationAdapter.items = it }
    val avatarTransformation = CircleCropTransformation()
    val disposables = CompositeDisposable()
    val instructionsPrefix: String = getString(R.string.ic__cart_text_instructions)
    val instructionsSpan = ICSpan(
        ICSpanStyle(
            typeface = context.getFontCompat(R.font.ds_semibold)
        )
    )
    val buttonStyle = SnacksStyle(getColor(R.color.ic__text_subtitle), false)
    /**
     * Fired once per render that carries a quantity picker model. Because of the switchMap below,
     * only the newest request waits for layout.
     */
    val positionQuantityPickerRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * First read in showRenderModel before finalPrice's colour is ever set, so it captures the
     * colours from inflation. A recycled row that last showed an express discount can therefore be
     * restored to its default colours.
     */
    private val defaultFinalPriceColors: ColorStateList by lazy { finalPrice.textColors }

    /**
     * Passed as a function reference into ICQuantityPickerViewDelegate when the quantity area is
     * clicked, so the delegate can hit-test events against the picker.
     */
    internal fun isTouchingQuantityPicker(event: ICMotionEvent): Boolean {
        return ICViewUtils.isTouchingView(quantityPicker, event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Wait until both the quantity background and the picker have been laid out before centering the picker.
        disposables += positionQuantityPickerRelay
            .switchMap {
                // Emits once after both views have reported one pre-draw. preDraws { true } lets
                // each draw continue. A new relay event during the wait cancels the older zip.
                Observables.zip(
                    quantityBackground.preDraws { true }.take(1),
                    quantityPicker.preDraws { true }.take(1)
                ) { _, _ -> Unit }
            }
            .subscribe {
                // Converts the quantity background's centre from window coordinates into this
                // view's coordinates. For example, with a quantity centre x of 300, a row left
                // edge of 100, a picker width of 80 and paddingLeft 16, the left margin is 300 −
                // 100 − 40 − 16 = 144.
                val quantityRect = quantityBackground.getRectInWindow()
                val viewRect = getRectInWindow()
                val centerX = quantityRect.centerX() - viewRect.left
                val centerY = quantityRect.centerY() - viewRect.top
                quantityPicker.updateMargins(
                    leftMargin = centerX - quantityPicker.width / 2 - paddingLeft,
                    topMargin = centerY - quantityPicker.height / 2 - paddingTop
                )
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear(), not dispose(), keeps the container usable, so onAttachedToWindow can subscribe
        // again when the row is reattached.
        disposables.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return

        configurationContainer.layoutManager = ICLinearLayoutManager(context)
        configurationContainer.adapter = configurationAdapter

        // When the controller calls back, accessibility focus moves to the quantity touch area 250
        // ms later on the main thread. The timer sits in disposables, so detaching cancels it.
        quantityPickerController = ICQuantityPickerViewController(quantityPicker) {
            disposables += Single.timer(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    if (quantityTouchAreaView.isFocusable) {
                        quantityTouchAreaView.accessibilityFocus()
                    }
                })
        }
        instructionsButton.setStyle(buttonStyle)
        removeButton.setStyle(buttonStyle)

        // Moves the touch area to the end of the child order. It therefore draws on top of
        // siblings and is offered touches first.
        quantityTouchAreaView.bringToFront()
    }

    fun showRenderModel(model: RenderModel) {
        // Rows are recycled, so both branches reset padding, margins, border and ripple rather
        // than relying on defaults. A group's last row gets a rounded bottom border and 8dp bottom
        // padding. Other group rows get left and right borders only.
        if (model.isGroupItem) {
            if (model.isLastGroupItem) {
                cartItemBackgroundBorder.background = getDrawableCompat(R.drawable.ic__rounded_rectangle_grey_bottom_left_right)
                setPadding(paddingLeft, paddingTop, paddingRight, 8.dpToPx())
            } else {
                cartItemBackgroundBorder.background = ShapeDrawable(
                    ICBorderShape(
                        listOf(ICBorderShape.Border.LEFT, ICBorderShape.Border.RIGHT),
                        getColor(R.color.ic__contour),
                        getColor(R.color.ic__surface),
                        1.dpToPx(context).toFloat()
                    )
                )
                setPadding(paddingLeft, paddingTop, paddingRight, 0.dpToPx())
            }
            cartItemBackgroundBorder.isVisible = true
            image.updateMargins(leftMargin = 8.dpToPx())
            finalPrice.updateMargins(rightMargin = 8.dpToPx())
            originalPrice.updateMargins(rightMargin = 8.dpToPx())

            // The local copy lets the `is FrameLayout` check smart-cast; a delegated property
            // cannot be smart-cast.
            val cartItemForegroundRipple = cartItemForegroundRipple
            cartItemForegroundRipple.isVisible = true
            val ripple = ICRippleUtils.rounded(cartItemForegroundRipple)
            // View.foreground exists from API 23. Below that, only FrameLayout offers a
            // foreground, so other view types get no ripple there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cartItemForegroundRipple.foreground = ripple
            } else if (cartItemForegroundRipple is FrameLayout) {
                cartItemForegroundRipple.foreground = ripple
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Drops this row's own ripple so that grouped rows show only the inner, bordered
                // one.
                foreground = null
            }
        } else {
            cartItemBackgroundBorder.isVisible = false
            setPadding(paddingLeft, paddingTop, paddingRight, 0.dpToPx())
            image.updateMargins(leftMargin = 0)
            finalPrice.updateMargins(rightMargin = 0)
            originalPrice.updateMargins(rightMargin = 0)

            cartItemForegroundRipple.isVisible = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = ICRippleUtils.rounded(this)
            }
        }

        itemName.text = model.name
        model.expressLabel?.let {
            expressLabel.text = it
            expressLabel.setCompoundDrawables(Icon.LOYALTY_LOGO.toDrawable(context, 12), null, null, null)
            // Converts 4dp to pixels. For example, a density of 2.75 gives 11.
            expressLabel.compoundDrawablePadding = context.resources.displayMetrics.density.times(4).roundToInt()
            expressLabel.isVisible = true
        } ?: run {
            expressLabel.isVisible = false
        }

        CoilItemImage.InstrumentedV3Image(
            image = model.imageModel,
            onImageLoaded = { model.onImageLoaded(it) },
            wasParentScrolled = ICScrollHelper::hasScrolled,
            edge = context.resources.getDimension(R.dimen.ic__cart_edge_item_image).toInt()
        ).apply(image)

        // Blank parts are dropped before joining. For example, size "A" with ebtLabel "B" gives
        // "A, B"; size "A" with ebtLabel "" gives "A"; a blank size with a null label gives an
        // empty string.
        itemSubtitle.text = arrayOf(model.size.ifBlank { null }, model.ebtLabel?.ifBlank { null }).filterNotNull().joinToString(", ")
        val priceRenderModel = model.priceRenderModel
        val isExpressDiscount = model.isExpressDiscount

        originalPrice.setTextColor(
            when {
                priceRenderModel.hasDiscount -> getColor(R.color.ic__cart_text_original_price_with_discount)
                else -> getColor(R.color.ic__cart_text_original_price)
            }
        )
        // Always aligned to the end edge. It sits at the top when the final price is also visible,
        // otherwise it is centred vertically.
        originalPrice.gravity = Gravity.END or if (priceRenderModel.isFinalPriceShown) Gravity.TOP else Gravity.CENTER_VERTICAL
        originalPrice.paint.setStrikeThruText(priceRenderModel.hasDiscount)
        originalPrice.text = priceRenderModel.originalPrice
        // While the price is loading, only the spinner shows. The final price appears only with a
        // discount and no spinner, per PriceRenderModel.isFinalPriceShown.
        originalPrice.isVisible = !priceRenderModel.isPriceProgressShown

        finalPrice.text = priceRenderModel.finalPrice
        finalPrice.isVisible = priceRenderModel.isFinalPriceShown

        // Sets the express color for an express discount, otherwise restores the color the view
        // was inflated with.
        val finalPriceColors = defaultFinalPriceColors
        if (isExpressDiscount) {
            finalPrice.setTextColor(getColor(R.color.ds_brand_express_extra_dark))
        } else {
            finalPrice.setTextColor(finalPriceColors)
        }

        priceProgress.isVisible = priceRenderModel.isPriceProgressShown
        quantityTouchAreaView.isEnabled = model.enableQuantityPicker
        quantity.isEnabled = model.enableQuantityPicker
        quantity.text = model.quantity
        // The picker is rendered here, but it is repositioned only at the end of this method,
        // after every view has been bound.
        quantityPickerController.render(model.quantityPickerRenderModel)

        footerUnit.showOrHide(model.unit)
        val isPopulated = model.quantityPickerRenderModel != null
        // A null picker model hides the shade and skips repositioning.
        quantityPickerShade.visibility = if (isPopulated) View.VISIBLE else View.GONE

        val specialInstructions = model.specialInstructions
        // The prefix is styled with instructionsSpan, giving "<prefix> <instructions>". Blank
        // instructions leave the previous text in place but hide the view.
        if (specialInstructions.isNotBlank()) {
            notes.text = if (specialInstructions.isNotBlank()) {
                ILSpannedTextUtil.getSpannedTextBuilder(
                    "$instructionsPrefix $specialInstructions",
                    instructionsPrefix,
                    instructionsSpan
                )
            } else {
                specialInstructions
            }
        }
        notes.isVisible = specialInstructions.isNotBlank()
        secondaryActionsFlow.isVisible = model.removeItemAction != null || model.editInstructionsAction != null

        // The remove button is shown only when its action exists; updateButton hides it otherwise.
        updateButton(removeButton, model.removeItemAction, getString(R.string.ic__cart_text_remove_item_from_cart, model.name))
        updateButton(
            instructionsButton,
            model.editInstructionsAction,
            getString(
                if (model.specialInstructions.isEmpty()) R.string.ic__cart_text_add_special_instructions
                else R.string.ic__cart_text_edit_special_instructions,
                model.name
            )
        )
        // The listener is set on every render. When onSelect is null, a click does nothing. The
        // item image is passed so the receiver can use it.
        setOnClickListener {
            model.onSelect?.invoke(image)
        }

        configurationContainer.isVisible = model.unitConfigurations.isNotEmpty()
        configurableItemRenderer(model.unitConfigurations)

        // collaborator
        val isCollaboratorSet = model.collaborator.isNotEmpty
        collaboratorImage.isVisible = isCollaboratorSet
        firstLetter.isVisible = isCollaboratorSet
        if (isCollaboratorSet) {
            firstLetter.text = model.collaborator.firstLetter
            collaboratorImage.load(model.collaborator.avatarUrl) {
                transformations(avatarTransformation)
            }
        }

        val resources = resources
        // With no unit, the plural form is chosen from the quantity parsed as an integer, while
        // the original text is still inserted. For example, "3" selects the plural for 3; "1.5"
        // fails to parse and selects the form for 0. With a unit, a fixed string combines quantity
        // and unit.
        val quantityText = model.quantity.let { qtyStr ->
            val unit = model.unit
            if (unit.isBlank()) {
                val qty = qtyStr.toIntOrNull() ?: 0
                resources.getQuantityString(R.plurals.ic__core_text_items_with_strings_in_cart, qty, qtyStr)
            } else {
                resources.getString(R.string.ic__item_details_qty_prefix_units_accessibility, qtyStr, unit)
            }
        }
        quantityTouchAreaView.contentDescription = quantityText
        quantityTouchAreaView.setOnClickListener { model.onOpenQuantityPickerSelected(ICQuantityPickerViewDelegate(::isTouchingQuantityPicker)) }

        // Null priceUserIsPaying means the price is still loading, which gives the loading phrase.
        // For example, a discount with final price "$3" and original price "$4" uses the two-price
        // string with "$3" and "$4". With no discount, the paying price is read as is.
        val price = model.priceRenderModel.priceUserIsPaying?.let { priceUserIsPaying ->
            val hasDiscount = model.priceRenderModel.hasDiscount
            val orginalPrice = model.priceRenderModel.originalPrice

            if (hasDiscount) {
                if (orginalPrice.isNullOrBlank()) {
                    context.getString(R.string.ic__core_text_current_price, priceUserIsPaying)
                } else {
                    context.getString(R.string.ic__core_text_current_price_original_price, priceUserIsPaying, orginalPrice)
                }
            } else {
                priceUserIsPaying
            }
        } ?: context.getString(R.string.ic__core_text_price_loading)

        // One of four descriptions, chosen by whether a collaborator exists and whether
        // instructions are non-blank. Each takes the same quantityText and price built above.
        contentDescription =
            if (model.collaborator.isNotEmpty) {
                if (model.specialInstructions.isNotBlank()) {
                    context.getString(
                        R.string.ic_cart_content_description_collaborator_instructions,
                        model.name,
                        model.size, model.collaborator.name, quantityText, model.specialInstructions, price
                    )
                } else {
                    context.getString(
                        R.string.ic_cart_content_description_collaborator,
                        model.name,
                        model.size, model.collaborator.name, quantityText, price
                    )
                }
            } else {
                if (model.specialInstructions.isNotBlank()) {
                    context.getString(
                        R.string.ic_cart_content_description_instructions,
                        model.name,
                        model.size, quantityText, model.specialInstructions, price
                    )
                } else {
                    context.getString(
                        R.string.ic_cart_content_description,
                        model.name,
                        model.size, quantityText, price
                    )
                }
            }

        // The positioning request is sent last, so the picker is measured against the layout this
        // render produces.
        if (isPopulated) {
            positionQuantityPickerRelay.accept(Unit)
        }
    }

    /**
     * A null model hides the button and leaves its old listener and text untouched. A start icon
     * is added only when ICIcon.fromSnacks returns one.
     */
    fun updateButton(button: Button, model: ICCartActionRenderModel?, contentDescription: String) {
        button.isVisible = model != null
        if (model != null) {
            button.setOnClickListener(model.onClick)
            button.text = model.action.title
            ICIcon.fromSnacks(model.action.icon, false)?.let {
                button.addStartDrawable(it)
            }
            button.contentDescription = contentDescription
        }
    }

    /**
     * Everything showRenderModel reads. A null action hides its button, a null
     * quantityPickerRenderModel hides the shade and skips picker centring, and an empty
     * unitConfigurations hides the nested list.
     */
    data class RenderModel(
        override val id: String,
        val collaborator: ICCartCollaboratorV3,
        val imageModel: ICImageModel,
        val onImageLoaded: (CoilItemImage.V3ImageLoad) -> Unit,
        val name: String,
        val priceRenderModel: PriceRenderModel,
        val quantity: String,
        val quantityPickerRenderModel: ICQuantityPickerRenderModel?,
        val unit: String,
        val size: String,
        var ebtLabel: String?,
        val specialInstructions: String,
        val onSelect: ((imageView: ImageView) -> Unit)?,
        val editInstructionsAction: ICCartActionRenderModel?,
        val removeItemAction: ICCartActionRenderModel?,
        val unitConfigurations: List<ICCartConfigurationItemAdapterDelegate.RenderModel>,
        val enableQuantityPicker: Boolean,
        val onOpenQuantityPickerSelected: (digitRenderView: ICQuantityPickerViewDelegate) -> Unit,
        val isGroupItem: Boolean,
        val isLastGroupItem: Boolean,
        val expressLabel: String?,
        val isExpressDiscount: Boolean
    ) : ICIdentifiable, ICUsesCustomPayload

    data class PriceRenderModel(
        val hasDiscount: Boolean,
        val finalPrice: String?,
        val isPriceProgressShown: Boolean,
        val originalPrice: String?
    ) {
        /**
         * For example, hasDiscount true with no spinner gives true, and hasDiscount true while the
         * spinner shows gives false.
         */
        val isFinalPriceShown = hasDiscount && !isPriceProgressShown

        /**
         * Cases: while the spinner shows, null; without a visible final price, the original price;
         * otherwise the discounted final price. For example, a discount with final "$3" and
         * original "$4" pays "$3".
         */
        val priceUserIsPaying: String? = when {
            isPriceProgressShown -> null
            !isFinalPriceShown -> originalPrice
            else -> finalPrice
        }

        companion object {
            /**
             * Shows only the spinner. Both price texts are hidden, and the spoken price falls back
             * to the loading phrase.
             */
            val IN_PROGRESS = PriceRenderModel(
                hasDiscount = false,
                finalPrice = null,
                originalPrice = null,
                isPriceProgressShown = true
            )
        }
    }

    /**
     * Pairs a titled action, which supplies the button's text and optional icon, with the click
     * handler that updateButton attaches.
     */
    data class ICCartActionRenderModel(
        val action: ICTitledAction,
        val onClick: () -> Unit
    )
}
