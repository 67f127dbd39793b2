/*
 * A checkable pill view that shows a label and an image from a pill render model and reflects its
 * checked state both visually and to accessibility services. The XML constructor inflates the pill
 * layout and stores the child views in a binding, and the renderer later reads that binding. The
 * checked flag lives in one private field. The renderer, setChecked and toggle all write it. Each
 * change triggers a drawable refresh, so onCreateDrawableState can merge in the checked state and
 * the background drawable can style itself from it.
 */
package com.instacart.client.ordersatisfaction.highlights.pill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.images.load
import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICImagePill : ConstraintLayout, Checkable, RenderView<ICOrderSatisfactionHighlightsRenderModel.Pill> {

    lateinit var binding: IcBrandPagesScreenBinding

    /**
     * Drawable state is refreshed only when the model's checked value differs from the current
     * one, so renders that don't change it cause no redraw.
     */
    override val render = Renderer<ICOrderSatisfactionHighlightsRenderModel.Pill> { model ->
        if (checkedState != model.checked) {
            checkedState = model.checked
            refreshDrawableState()
        }
        (binding.list as AppCompatTextView).text = model.label
        val image = binding.icBrandPagesScreenRoot as ImageView
        image.contentDescription = model.image?.altText
        image.load(model.image)
        // A null click handler both disables the pill and passes null to the click helper, so a
        // pill without an action can't be tapped.
        isEnabled = model.onClick != null
        ViewUtils.setOnClick(this, model.onClick)
    }

    /**
     * Takes an AttributeSet so it can be inflated from XML. If the image or label child is missing
     * from the inflated layout, it throws NullPointerException naming that id.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.ic__order_satisfaction__pill_internal, this)
        val image = ViewBindings.findChildViewById<ImageView>(this, com.stripe.android.R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(com.stripe.android.R.id.image)
            )
        val label = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.label)
            )
        binding = IcBrandPagesScreenBinding(this, image, label)

        setBackgroundResource(R.drawable.ic__order_satisfaction_pill_background)

        // isChecked is read each time the node info is built, so accessibility always reports the
        // current checked state, not the state at construction.
        setAccessibilityNodeInfo { _, info ->
            info.setCheckable(true)
            info.isChecked = isChecked
        }
    }

    /**
     * Backing flag for Checkable. It starts unchecked until render, setChecked or toggle changes
     * it.
     */
    private var checkedState = false

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because mergeDrawableStates writes into free slots of this
        // array. Without the slot, the checked state would have no room when it is merged.
        val drawableState = super.onCreateDrawableState(extraSpace + /* room for the checked state */ 1)
        if (checkedState) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value is a no-op, which avoids a needless drawable refresh.
        if (checkedState == checked) return
        checkedState = checked
        refreshDrawableState()
    }

    override fun toggle() {
        // Unlike setChecked, toggle always flips the flag and refreshes.
        checkedState = !checkedState
        refreshDrawableState()
    }

    companion object {
        // Drawable state merged in while the pill is checked.
        @JvmField
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
