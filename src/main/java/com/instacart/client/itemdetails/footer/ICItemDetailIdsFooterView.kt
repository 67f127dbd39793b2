/*
 * Shows an item-detail footer with a quantity picker, an optional quantity-type picker and a save
 * button. Before any footer model is rendered, adjustAddButton sets the button's label and enabled
 * state by comparing originalQuantity with the picker's current quantity. The first render
 * switches that logic off for good, and from then on the model supplies the label, state and click
 * handlers. onFinishInflate creates the views, so originalQuantity, render, setQuantity and
 * setQuantityAttributes can only be used after inflation. Picker changes and save clicks are
 * forwarded to the Listener.
 */
package com.instacart.client.itemdetails.footer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.google.android.material.button.MaterialButton
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.items.quantity.ICQuantityTypePickerRenderModel
import com.instacart.client.items.quantity.ICQuantityTypeViewFactoryImpl
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILBigDecimalUtil
import com.instacart.snacks.utils.SnacksUtils
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

class ICItemDetailIdsFooterView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), RenderView<ICItemDetailFooterModel> {

    private var listener: Listener? = null

    @StringRes
    var addTextResourceId: Int = R.string.ic__itemdetail_title_addtocart

    @StringRes
    var previousQuantityResourceId: Int = R.string.ic__itemdetail_additem_in_cart

    @StringRes
    var removeResourceId: Int = R.string.ic__itemdetail_additem_remove

    @StringRes
    var changeQuantityResourceId: Int = R.string.ic__itemdetail_title_changeqty

    private lateinit var addButton: MaterialButton
    /**
     * Receives taps meant for the add button while it is disabled; render sets its handler to the
     * model's onDisabledButtonClick.
     */
    private lateinit var addButtonDisabledClickReceiver: View

    private lateinit var quantityPicker: ICQuantityPicker
    private lateinit var quantityPickerContainer: View
    private lateinit var renderQuantityTypePicker: Renderer<ICQuantityTypePickerRenderModel?>

    /**
     * Setting this pushes the value into the picker and refreshes the button, so it throws if the
     * view has not been inflated yet.
     */
    var originalQuantity: BigDecimal = ILBigDecimalUtil.DEFAULT_BIGDECIMAL
        set(quantity) {
            field = quantity
            quantityPicker.setQuantity(quantity)
            adjustAddButton()
        }
    /**
     * Cleared on the first render and never set back, so once a model has been rendered every
     * adjustAddButton call returns at once.
     */
    private var isAdjustAddButtonEnabled = true

    override val render: Renderer<ICItemDetailFooterModel> = Renderer.create { renderModel ->
        isAdjustAddButtonEnabled = false

        renderQuantityTypePicker.invoke(renderModel.typePickerRenderModel)
        quantityPicker.render.invoke(renderModel.quantityPicker)

        ViewUtils.setOnClick(addButton, renderModel.onSaveSelected)
        setDisabledButtonListener(renderModel.onDisabledButtonClick)

        centerButtonText()
        quantityPicker.condenseButtons(false)
        addButton.text = renderModel.saveButtonLabel
        addButton.isEnabled = renderModel.isSaveEnabled
        if (renderModel.showQuantityPicker) {
            showQuantityPicker(true)
        } else {
            centerButtonText()
            showQuantityPicker(false)
        }

        // The layout stacks the button below the pickers only when a type-picker model is present.
        toggleLayout.invoke(renderModel.typePickerRenderModel != null)
    }

    private fun centerButtonText() {
        addButton.apply {
            gravity = Gravity.CENTER
            // Removes only the start padding and keeps the top, right and bottom padding.
            setPadding(0, paddingTop, paddingRight, paddingBottom)
        }
    }

    private fun showQuantityPicker(shouldShow: Boolean) {
        quantityPickerContainer.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private val quantity: BigDecimal
        get() = quantityPicker.getQuantity()

    private fun setDisabledButtonListener(onDisabledButtonClick: () -> Unit) {
        addButtonDisabledClickReceiver.setOnClickListener { onDisabledButtonClick() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Worked cases: original 2 with picker 2 shows the in-cart text and the button is disabled;
     * original 2 with picker 0 shows remove, enabled; original 0 with picker 3 shows add, enabled;
     * original 0 with picker 0 shows add, disabled. A negative original counts as zero.
     */
    fun adjustAddButton() {
        if (!isAdjustAddButtonEnabled) {
            // Once a footer model has been rendered, the model sets the button's label and state.
            return
        }
        val quantity = quantity
        val text = when {
            originalQuantity <= BigDecimal.ZERO -> resources.getString(addTextResourceId)
            // compareTo ignores BigDecimal scale, so 2.0 and 2.00 count as equal, which equals
            // would not do.
            quantity.compareTo(originalQuantity) == 0 -> resources.getString(previousQuantityResourceId)
            ILBigDecimalUtil.isZero(quantity) -> resources.getString(removeResourceId)
            else -> resources.getString(changeQuantityResourceId)
        }
        addButton.text = text
        addButton.isEnabled = quantity
            .compareTo(if (originalQuantity > BigDecimal.ZERO) originalQuantity else BigDecimal.ZERO) != 0
    }

    /**
     * Emits the quantity read at subscription time first and then every later value from the
     * picker's change subject.
     */
    fun getSelectedQuantityStream(): Observable<BigDecimal> =
        Observable.concat(
            Observable.fromCallable { quantityPicker.getQuantity() },
            quantityPicker.quantityChangeSubject
        )

    override fun onFinishInflate() {
        super.onFinishInflate()
        addButton = findViewById(R.id.ic__itemdetail_button_footeradd)
        addButtonDisabledClickReceiver = findViewById(R.id.ic__itemdetail_button_footeradd_disabled_receiver)

        findViewById<View>(R.id.ic__itemdetail_button_container)
        quantityPickerContainer = findViewById(R.id.ic__itemdetail_quantity_picker_container)

        val left = findViewById<TextView>(R.id.ic__quantity_picker_left_type)
        val right = findViewById<TextView>(R.id.ic__quantity_picker_right_type)
        val quantityTypeViewFactory = ICQuantityTypeViewFactoryImpl()
        renderQuantityTypePicker = quantityTypeViewFactory.createRenderer(left, right)

        val container = findViewById<View>(R.id.ic__quantity_type_picker_container)
        container.setBackgroundResource(quantityTypeViewFactory.typePickerContainerBackground())

        // Sends both the starting and the currently selected quantity, so the listener can work
        // out the change.
        addButton.setOnClickListener {
            listener?.onSaveItemQuantity(originalQuantity, quantity)
        }

        quantityPicker = ICQuantityPicker(this, useIconFillColor = true).apply {
            // Refreshes the button before notifying the listener, so the label is current when the
            // listener runs.
            onQuantityUpdate = {
                adjustAddButton()
                listener?.onItemQuantityChanged(it)
            }
        }
        // Starts in the side-by-side layout, as if no type picker were present.
        toggleLayout(false)
    }

    /**
     * Rebuilds the constraints from the current layout. With the type picker shown, the button
     * container spans the full width below the quantity picker with an 8dp gap, and the type
     * picker is pinned to the quantity picker's top and bottom. Otherwise the button sits 8dp to
     * the end of the quantity picker and is centred vertically in the parent.
     */
    private val toggleLayout: Renderer<Boolean> = Renderer.create { quantityTypePickerIsVisible ->
        val set = ConstraintSet().apply {
            clone(this@ICItemDetailIdsFooterView)
            // reset layout to the default. so following calls can be called in any order
            connect(R.id.ic__itemdetail_quantity_picker_container, TOP, PARENT_ID, TOP, 0)
            if (quantityTypePickerIsVisible) {
                connect(R.id.ic__itemdetail_button_container, START, PARENT_ID, START, 0)
                connect(R.id.ic__itemdetail_button_container, TOP, R.id.ic__itemdetail_quantity_picker_container, BOTTOM, SnacksUtils.dpToPx(8, context))
            } else {
                connect(R.id.ic__itemdetail_button_container, START, R.id.ic__itemdetail_quantity_picker_container, END, SnacksUtils.dpToPx(8, context))
                connect(R.id.ic__itemdetail_button_container, TOP, PARENT_ID, TOP)
                connect(R.id.ic__itemdetail_button_container, BOTTOM, PARENT_ID, BOTTOM)
            }
            connect(R.id.ic__itemdetail_button_container, END, PARENT_ID, END, 0)

            if (quantityTypePickerIsVisible) {
                connect(R.id.ic__quantity_type_picker_container, BOTTOM, R.id.ic__itemdetail_quantity_picker_container, BOTTOM, 0)
                connect(R.id.ic__quantity_type_picker_container, TOP, R.id.ic__itemdetail_quantity_picker_container, TOP, 0)
            }
        }

        set.applyTo(this@ICItemDetailIdsFooterView)
    }

    fun setQuantityAttributes(attributes: ICQtyAttributes) {
        quantityPicker.setQuantityAttributes(attributes)
    }

    /**
     * Changes only the picker's value; originalQuantity stays as it was, so the button label
     * compares against the old starting amount.
     */
    fun setQuantity(qty: BigDecimal) {
        quantityPicker.setQuantity(qty)
        adjustAddButton()
    }

    /**
     * Callbacks from the footer: every picker change, and add-button taps through the listener set
     * in onFinishInflate.
     */
    interface Listener {
        fun onItemQuantityChanged(selectedQuantity: BigDecimal)
        fun onSaveItemQuantity(originalQuantity: BigDecimal, selectedQuantity: BigDecimal)
    }
}
