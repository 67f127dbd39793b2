/*
 * Shows the payment method row of an order list for ICPaymentMethodModel items and reports taps
 * through one Listener callback. onCreate inflates the row into a PaymentMethodHolder, whose init
 * wires up clicks and binds a fixed add-payment row. onBind then switches between that add-payment
 * row, used when the model equals ICPaymentMethodModel.EMPTY, and the payment details. The two
 * private View extensions resize the method icon and require its layout params to be margin layout
 * params.
 */
package com.instacart.client.core.features.order.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.features.order.model.ICOrderParameterRenderModel
import com.instacart.client.core.features.order.model.ICPaymentMethodModel
import com.instacart.client.core.features.order.view.ICNewParameterRowView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.isNotNullOrEmpty
import com.instacart.library.widgets.ILForegroundLinearLayout

/**
 * The listener passed to the constructor is stored and handed to the holders.
 */
class ICPaymentMethodAdapterDelegate(
    private val listener: Listener
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * This is a single callback: taps on the whole row, taps on the add-payment row and the
     * add-payment model's onClick all lead to it.
     */
    interface Listener {
        fun onEditPaymentMethodSelected()
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICPaymentMethodModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder receives this delegate's listener.
        return PaymentMethodHolder(ICViewGroups.inflate(parent, R.layout.ic__order_row_payment_method), listener)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val viewHolder = holder as PaymentMethodHolder
        val model = item as ICPaymentMethodModel
        val newAddPaymentView = viewHolder.newAddPaymentView
        // EMPTY is compared by equality. A model equal to it shows only the add-payment row, and
        // the rest of the bind is skipped, so the detail views keep whatever they held before.
        newAddPaymentView.visibility = if (ICPaymentMethodModel.EMPTY == model) View.VISIBLE else View.GONE
        viewHolder.paymentView.visibility =
            if (ICPaymentMethodModel.EMPTY == model) View.GONE else View.VISIBLE
        if (ICPaymentMethodModel.EMPTY != model) {
            viewHolder.actionView.text = model.actionLabel
            // The action text is hidden when it is null or empty.
            if (model.actionLabel.isNotNullOrEmpty()) {
                viewHolder.actionView.visibility = View.VISIBLE
            } else {
                viewHolder.actionView.visibility = View.GONE
            }
            // The Google Pay icon gets 52 by 28 dp and other icons get 30 by 20 dp, converted to
            // pixels.
            if (model.isGooglePay) {
                viewHolder.imageView.setWidth(ILDisplayUtils.dpToPx(52))
                viewHolder.imageView.setHeight(ILDisplayUtils.dpToPx(28))
            } else {
                viewHolder.imageView.setWidth(ILDisplayUtils.dpToPx(30))
                viewHolder.imageView.setHeight(ILDisplayUtils.dpToPx(20))
            }
            // The row's foreground layout is enabled only when there is an action label.
            viewHolder.foregroundLinearLayout.setEnabled(model.actionLabel.isNotNullOrEmpty())
            viewHolder.imageView.setImageResource(model.iconResId)
            viewHolder.labelView.text = model.label
            viewHolder.secondaryLabelView.text = model.label
            // With a non-empty value, the secondary label-and-value block is shown and the primary
            // label is hidden; with an empty value, the reverse.
            val hasValue = model.value.isNotEmpty()
            viewHolder.secondaryViews.visibility = if (hasValue) View.VISIBLE else View.GONE
            viewHolder.labelView.visibility = if (hasValue) View.GONE else View.VISIBLE
            viewHolder.valueView.text = model.value
        }
    }

    class PaymentMethodHolder(
        view: View,
        listener: Listener?
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * This property holds the listener passed to the constructor. Both onClick and the
         * add-payment action read it.
         */
        val listener: Listener? = listener
        val imageView: ImageView = view.findViewById(R.id.ic__order_image_methodicon)
        val actionView: TextView = view.findViewById(R.id.payment_action)
        val labelView: TextView = view.findViewById(R.id.payment_label)
        val secondaryLabelView: TextView = view.findViewById(R.id.payment_secondary_label)
        val valueView: TextView = view.findViewById(R.id.payment_value)
        val secondaryViews: View = view.findViewById(R.id.payment_secondary_labels)
        val newAddPaymentView: ICNewParameterRowView = view.findViewById(R.id.add_payment)
        val paymentView: View = view.findViewById(R.id.ic__order_view_payment)
        /**
         * Assigned in init from the root view, so the layout root must be an
         * ILForegroundLinearLayout, or the cast throws.
         */
        val foregroundLinearLayout: ILForegroundLinearLayout

        init {
            view.setOnClickListener(this)
            foregroundLinearLayout = view as ILForegroundLinearLayout
            foregroundLinearLayout.foreground = ICRippleUtils.rounded(view)
            ICAppStyleManager.styleTextAction(actionView, false)
            foregroundLinearLayout.isFocusable = true
            // Taps on the add-payment row go through the same onClick as taps on the whole row.
            newAddPaymentView.setOnClickListener { onClick(it) }

            // Built once per holder, because its text, icon and color do not depend on the bound
            // model; its onClick reads the holder's listener at tap time.
            val parameterModel = ICOrderParameterRenderModel(
                "order add payment view",
                isEditable = true,
                actionLabel = null,
                time = null,
                highlightColor = ICAppStyleManager
                    .getPrimaryActionColor(ICRecyclerViews.getContext(this)),
                icon = R.drawable.snacks_credit_card,
                label = view.getResources().getString(R.string.ic__checkout_text_add_payment),
                onClick = {
                    this.listener?.onEditPaymentMethodSelected()
                }
            )
            newAddPaymentView.bind(parameterModel)
        }

        override fun onClick(v: View) {
            listener?.onEditPaymentMethodSelected()
        }
    }
}

// Sets the width from the view's margin layout params.
private fun View.setWidth(width: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.width = width
    // Reassigning layoutParams makes the view request a new layout that uses the new width.
    layoutParams = params
}

// Sets the height from the view's margin layout params, only when it changes.
private fun View.setHeight(height: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // When the height is unchanged, the reassignment is skipped, so no relayout is requested.
    if (height != params.height) {
        params.height = height
        layoutParams = params
    }
}
