/*
 * Renders one checkout item row: image, title, subtitle, a tappable quantity chip, optional
 * special and replacement instruction lines with a styled prefix, a horizontal action row, and an
 * inline quantity picker with an undo button. Child views resolve lazily through bindView, but the
 * controllers wrapping them are created in onFinishInflate, so setRenderModel must run only after
 * inflation or the lateinit fields throw. Each setRenderModel call overwrites every field,
 * listener and adapter, so a reused view keeps nothing from its previous item.
 */
package com.instacart.client.checkout.v3.review

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import coil.loadAny

import com.instacart.client.checkout.v3.ICCheckoutActionsListAdapter
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICMotionEvent
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.ICViewUtils
import com.instacart.client.items.quantity.ICQuantityPickerContainer
import com.instacart.client.items.quantity.ICQuantityPickerRenderModel
import com.instacart.client.items.quantity.ICQuantityPickerViewController
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICVisibilityManager
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.util.ILSpannedTextUtil
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * Passes a default style attribute of 0 to FrameLayout, so only the XML attrs and theme defaults
 * style this view.
 */
class ICCheckoutItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val icon: ImageView by bindView(R.id.ic__checkout_item_icon)

    private val title: TextView by bindView(R.id.ic__checkout_item_title)

    private val subtitle: TextView by bindView(R.id.ic__checkout_item_subtitle)

    private val specialInstructions: TextView by bindView(R.id.ic__checkout_item_special_instructions)

    private val replacementInstructions: TextView by bindView(R.id.ic__checkout_item_replacement_instructions)

    private val quantity: TextView by bindView(R.id.ic__checkout_item_quantity)

    private val actionList: RecyclerView by bindView(R.id.ic__checkout_item_actions)

    private val quantityPickerContainer: FrameLayout by bindView(R.id.ic__checkout_item_quantity_picker_container)

    /**
     * Assigned in onFinishInflate; shows or hides the whole picker container, which also holds the
     * undo button.
     */
    private lateinit var quantityPickerContainerVisibilityManager: ICVisibilityManager

    private val quantityPicker: ICQuantityPickerContainer by bindView(R.id.ic__checkout_item_quantity_picker)

    private val undoButton: CardView by bindView(R.id.ic__checkout_item_undo_button_container)

    private lateinit var quantityPickerController: ICQuantityPickerViewController

    /**
     * Public and lateinit, built from undoButton in onFinishInflate; setRenderModel drives its
     * animationManager and click listener.
     */
    lateinit var undoButtonComponent: ICUndoButtonViewComponent

    /**
     * A null quantityPickerRenderModel or undoRenderModel means that part is absent, and
     * setRenderModel uses these nulls to decide visibility.
     */
    data class RenderModel(
        val renderModel: ICCheckoutItemRenderModel,
        val subtitle: String,
        val quantity: String,
        val quantityPickerRenderModel: ICQuantityPickerRenderModel?,
        val onOpenQuantityPickerSelected: (ICQuantityPickerViewDelegate) -> Unit,
        val undoRenderModel: ICUndoRenderModel?
    )

    /**
     * Built once per view and shared by both instruction lines to color their prefixes with the
     * primary action color.
     */
    private val actionSpan = ICSpan(ICSpanStyle(ICAppStyleManager.getPrimaryActionICColor(context)))
    private val specialInstructionsPrefix = getString(R.string.ic__checkout_v3_item_special_instructions)
    private val replacementInstructionsPrefix = getString(R.string.ic__checkout_v3_item_replacement_instructions)

    override fun onFinishInflate() {
        super.onFinishInflate()
        quantityPickerController = ICQuantityPickerViewController(quantityPicker, null)
        undoButtonComponent = ICUndoButtonViewComponent(undoButton)
        quantityPickerContainerVisibilityManager = ICVisibilityManager(quantityPickerContainer)

        /**
         * Horizontal action row that reports it cannot scroll vertically, so it never takes
         * vertical drags.
         */
        actionList.layoutManager = object : ICLinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean = false
        }

        // Layer a ripple over the rounded grey background of the quantity.
        val backgroundDrawable = getDrawableCompat(R.drawable.ic__rounded_rectangle_grey)
        val rippleDrawable = ICRippleUtils.create(this, contentBackground = backgroundDrawable)
        /**
         * The same grey drawable is both the bottom layer and the ripple's content background, so
         * the ripple draws on top of the rounded shape.
         */
        quantity.background = LayerDrawable(arrayOf(backgroundDrawable, rippleDrawable))
    }

    /**
     * Hit test handed out inside ICQuantityPickerViewDelegate, letting the opener of the picker
     * check whether a motion event lands on it.
     */
    private fun isTouchingQuantityPicker(motionEvent: ICMotionEvent): Boolean {
        return ICViewUtils.isTouchingView(quantityPicker, motionEvent)
    }

    fun setRenderModel(renderModel: RenderModel) {
        val render = renderModel.renderModel
        val quantityPickerRenderModel = renderModel.quantityPickerRenderModel
        val undoRenderModel = renderModel.undoRenderModel

        quantityPickerController.render(quantityPickerRenderModel)

        // Undo shows only when an undo model exists; with none, the listener receives a null
        // onSelected.
        undoButtonComponent.animationManager.show(undoRenderModel != null, null)
        undoButtonComponent.undoButton.setOnClickListener(undoRenderModel?.onSelected)

        // Container is visible if either part exists, e.g. picker model null but undo model set
        // still shows it so the undo button can appear.
        quantityPickerContainerVisibilityManager.show(quantityPickerRenderModel != null || undoRenderModel != null, null)

        icon.loadAny(render.iconUrl) {
            // Hardware bitmaps are allowed only on API 28 (P) and above.
            allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            placeholder(R.drawable.ds_placeholder_square_rounded)
            // Corners are rounded to 10% only in dark mode.
            if (ICContexts.isAppInDarkMode(icon.context)) {
                roundCornersAsPercent(0.1f)
            }
        }
        icon.contentDescription = null
        icon.setOnClickListener(render.functions.onImageClick)
        title.text = render.title
        subtitle.text = renderModel.subtitle
        subtitle.run {
            // Only an empty subtitle is hidden; a whitespace-only subtitle stays visible, unlike
            // the instruction lines below, which use isNotBlank.
            visibility = if (renderModel.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        }
        quantity.text = renderModel.quantity

        // Whitespace-only instructions count as absent. The text is prefix, a space, then the
        // instructions, and the prefix is passed as the part to style with actionSpan.
        if (render.instructions.isNotBlank()) {
            specialInstructions.run {
                visibility = View.VISIBLE
                text = ILSpannedTextUtil.getSpannedTextBuilder(
                    specialInstructionsPrefix + " " + render.instructions,
                    specialInstructionsPrefix,
                    actionSpan
                )
            }
        } else {
            specialInstructions.run {
                visibility = View.GONE
                // Clearing the text as well as hiding it keeps a reused view from holding a
                // previous item's spanned text.
                text = null
            }
        }

        if (render.replacementText.isNotBlank()) {
            replacementInstructions.run {
                visibility = View.VISIBLE
                text = ILSpannedTextUtil.getSpannedTextBuilder(
                    replacementInstructionsPrefix + " " + render.replacementText,
                    replacementInstructionsPrefix,
                    actionSpan
                )
            }
        } else {
            replacementInstructions.run {
                visibility = View.GONE
                text = null
            }
        }

        // A fresh adapter is built on every render with the current click handler, then fully
        // refreshed with all actions.
        actionList.adapter = ICCheckoutActionsListAdapter(render.functions.onActionClick).apply {
            actions = render.actions
            notifyDataSetChanged()
        }

        // Captured renderModel is this call's, so each render rebinds the tap to the current
        // item's opener.
        quantity.setOnClickListener {
            renderModel.onOpenQuantityPickerSelected(ICQuantityPickerViewDelegate(::isTouchingQuantityPicker))
        }
    }
}
