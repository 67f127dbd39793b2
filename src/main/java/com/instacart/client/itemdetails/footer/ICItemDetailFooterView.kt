/*
 * Builds the item-detail footer: a quantity picker, an optional quantity-type picker and an
 * add/save button, arranged in a ConstraintLayout. onFinishInflate binds the child views, builds
 * the type-picker renderer from an injected factory and creates the ICQuantityPicker, so it must
 * run before render or any setter touches the lateinit fields. Two paths drive the button: render
 * applies a model's label, enabled state and click handler, while adjustAddButton derives the
 * label from the picker quantity against originalQuantity. render switches that second path off
 * through isAdjustAddButtonEnabled, so model values are not overwritten by later quantity updates.
 */
package com.instacart.client.itemdetails.footer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.instacart.client.core.di.getDependency
import com.google.android.material.button.MaterialButton
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.items.quantity.ICQuantityTypePickerRenderModel
import com.instacart.client.items.quantity.ICQuantityTypeViewFactory
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILBigDecimalUtil
import com.instacart.snacks.utils.SnacksUtils
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

class ICItemDetailFooterView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), RenderView<ICItemDetailFooterModel> {
    interface Listener {
        fun onSaveQuantity(originalQuantity: BigDecimal, newQuantity: BigDecimal)
    }

    lateinit var quantityPicker: ICQuantityPicker
    lateinit var addButton: MaterialButton
    private var listener: Listener? = null
    /**
     * Guards adjustAddButton; in this class only render changes it, and render sets it to false.
     */
    var isAdjustAddButtonEnabled: Boolean = true
    var changeQuantityResourceId = R.string.ic__itemdetail_title_changeqty
    lateinit var addButtonDisabledClickReceiver: View
    lateinit var renderQuantityTypePicker: Renderer<in ICQuantityTypePickerRenderModel?>
    lateinit var quantityPickerContainer: View
    var removeResourceId = R.string.ic__itemdetail_additem_remove
    var previousQuantityResourceId = R.string.ic__itemdetail_additem_in_cart
    var addTextResourceId = R.string.ic__itemdetail_title_addtocart

    /**
     * Read live from the picker on each access, never cached.
     */
    private val quantity: BigDecimal
        get() = quantityPicker.getQuantity()

    /**
     * Baseline that adjustAddButton compares the picked quantity against; setOriginalQuantity is
     * the only place in this class that writes it.
     */
    var originalQuantity = ILBigDecimalUtil.DEFAULT_BIGDECIMAL
        private set

    /**
     * Emits the quantity current at subscription, then each value from quantityChangeSubject; the
     * picker reference is captured when the getter runs, so reassigning quantityPicker later does
     * not redirect an existing stream.
     */
    val selectedQuantityStream: Observable<BigDecimal>
        get() {
            val picker = quantityPicker
            return Observable.fromCallable { picker.getQuantity() }.concatWith(picker.quantityChangeSubject)
        }

    /**
     * Clones the current constraints, rewires the button container and applies the result. With
     * the type picker shown, the button sits below the quantity picker container across the full
     * width; otherwise it sits to the right of it.
     */
    val toggleLayout: Renderer<Boolean> = Renderer { shouldShowQuantityType ->
        val layout = ConstraintSet()
        layout.clone(this)
        layout.connect(
            R.id.ic__itemdetail_quantity_picker_container,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        if (shouldShowQuantityType) {
            layout.connect(
                R.id.ic__itemdetail_button_container,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            layout.connect(
                R.id.ic__itemdetail_button_container,
                ConstraintSet.TOP,
                R.id.ic__itemdetail_quantity_picker_container,
                ConstraintSet.BOTTOM,
                SnacksUtils.dpToPx(8, context)
            )
        } else {
            // Side-by-side case: the button starts 8dp after the picker container, and its top and
            // bottom are pinned to the parent so it centres vertically.
            layout.connect(
                R.id.ic__itemdetail_button_container,
                ConstraintSet.START,
                R.id.ic__itemdetail_quantity_picker_container,
                ConstraintSet.END,
                SnacksUtils.dpToPx(8, context)
            )
            layout.connect(
                R.id.ic__itemdetail_button_container,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            layout.connect(
                R.id.ic__itemdetail_button_container,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }
        layout.connect(
            R.id.ic__itemdetail_button_container,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        // The type picker container is aligned to the quantity picker container's top and bottom
        // only when shown; when hidden, its constraints are left as cloned.
        if (shouldShowQuantityType) {
            layout.connect(
                R.id.ic__quantity_type_picker_container,
                ConstraintSet.BOTTOM,
                R.id.ic__itemdetail_quantity_picker_container,
                ConstraintSet.BOTTOM,
                0
            )
            layout.connect(
                R.id.ic__quantity_type_picker_container,
                ConstraintSet.TOP,
                R.id.ic__itemdetail_quantity_picker_container,
                ConstraintSet.TOP,
                0
            )
        }
        layout.applyTo(this)
    }

    override val render: Renderer<ICItemDetailFooterModel> = Renderer { model ->
        isAdjustAddButtonEnabled = false
        renderQuantityTypePicker(model.typePickerRenderModel)
        quantityPicker.render(model.quantityPicker)

        addButton.setOnClick(model.onSaveSelected)
        setDisabledButtonListener(model.onDisabledButtonClick)
        centerButtonText()
        quantityPicker.condenseButtons(false)

        addButton.text = model.saveButtonLabel
        addButton.isEnabled = model.isSaveEnabled
        if (model.showQuantityPicker) {
            showQuantityPicker(true)
        } else {
            centerButtonText()
            showQuantityPicker(false)
        }
        // Layout follows whether a type-picker model is present, not showQuantityPicker.
        toggleLayout(model.typePickerRenderModel != null)
    }

    /**
     * Every lookup uses findViewById with a non-null type, so a layout missing any of these ids
     * fails here rather than in render.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        this.addButton = findViewById(R.id.ic__itemdetail_button_footeradd)
        this.addButtonDisabledClickReceiver =
            findViewById(R.id.ic__itemdetail_button_footeradd_disabled_receiver)
        // Fails early when the layout lacks the button container.
        val buttonContainer: View = findViewById(R.id.ic__itemdetail_button_container)
        this.quantityPickerContainer = findViewById(R.id.ic__itemdetail_quantity_picker_container)
        val leftType: TextView = findViewById(R.id.ic__quantity_picker_left_type)
        val rightType: TextView = findViewById(R.id.ic__quantity_picker_right_type)
        // The factory comes from the app graph's dependency provider, where it is registered.
        val factory = context.getDependency(ICQuantityTypeViewFactory::class)
        this.renderQuantityTypePicker = factory.createRenderer(leftType, rightType)
        findViewById<View>(R.id.ic__quantity_type_picker_container).setBackgroundResource(factory.typePickerContainerBackground())
        // Reports the baseline and live quantity at click time.
        this.addButton.setOnClickListener {
            listener?.onSaveQuantity(originalQuantity, quantity)
        }
        this.quantityPicker = ICQuantityPicker(this, false)
        // The new value is ignored because adjustAddButton reads the quantity back from the
        // picker.
        this.quantityPicker.onQuantityUpdate = { newQuantity ->
            this.adjustAddButton()
        }
        // Starts in the side-by-side arrangement until render says a type picker exists.
        this.toggleLayout(false)
    }

    fun setButtonIcon(icon: Int) {
        // The non-null assertion turns a null drawable into an exception instead of clearing the
        // icon.
        addButton.icon = AppCompatResources.getDrawable(context, icon)!!
    }

    fun setButtonSizeSp(size: Float) {
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The baseline is stored before adjustAddButton runs so the label compares against the new
     * value; for example, setting 2 leaves quantity 2, giving the in-cart text and a disabled
     * button.
     */
    fun setOriginalQuantity(quantity: BigDecimal) {
        originalQuantity = quantity
        quantityPicker.setQuantity(quantity)
        adjustAddButton()
    }

    fun setQuantity(qty: BigDecimal) {
        quantityPicker.setQuantity(qty)
        adjustAddButton()
    }

    fun setQuantityAttributes(attributes: ICQtyAttributes) {
        quantityPicker.setQuantityAttributes(attributes)
    }

    /**
     * Labels: a baseline of zero or less gives the add text; a quantity equal to the baseline
     * gives the in-cart text; zero gives remove; anything else gives change. With baseline 2:
     * quantity 2 shows in-cart, 0 shows remove, 3 shows change. compareTo is used so 2.0 and 2.00
     * count as equal, which BigDecimal.equals would not.
     */
    fun adjustAddButton() {
        if (isAdjustAddButtonEnabled) {
            val buttonText: String
            val qty = quantity
            val originalQty = originalQuantity
            if (originalQty.compareTo(BigDecimal.ZERO) <= 0) {
                buttonText = this.resources.getString(this.addTextResourceId)
            } else if (qty.compareTo(originalQty) == 0) {
                buttonText = this.resources.getString(this.previousQuantityResourceId)
            } else if (ILBigDecimalUtil.isZero(qty)) {
                buttonText = this.resources.getString(this.removeResourceId)
            } else {
                buttonText = this.resources.getString(this.changeQuantityResourceId)
            }
            addButton.text = buttonText
            // Enabled only when the quantity differs from the baseline clamped at zero; with
            // baseline 0 the button is disabled at quantity 0 and enabled at 1.
            addButton.isEnabled = qty.compareTo(
                if (originalQty.compareTo(BigDecimal.ZERO) > 0) originalQty else BigDecimal.ZERO
            ) != 0
        }
    }

    /**
     * Zeroes only the left padding and keeps the other three sides.
     */
    private fun centerButtonText() {
        addButton.gravity = Gravity.CENTER
        addButton.setPadding(
            0,
            addButton.paddingTop,
            addButton.paddingRight,
            addButton.paddingBottom
        )
    }

    private fun showQuantityPicker(show: Boolean) {
        quantityPickerContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Clicks on the receiver are forwarded only while the add button is disabled, so an enabled
     * button's own handler is never doubled.
     */
    private fun setDisabledButtonListener(onDisabledButtonClick: () -> Unit) {
        addButtonDisabledClickReceiver.setOnClickListener {
            if (!addButton.isEnabled) {
                onDisabledButtonClick.invoke()
            }
        }
    }
}
