/*
 * Builds the recycler adapter for the order status screen by registering one delegate per row
 * model type. These cover general design rows, order-status rows and an inline delegate for prompt
 * rows. The prompt delegate inflates its layout once per view instance and styles the action text
 * and ripple background there. It then sets the label, label style, action text and click handler
 * again for each model it binds.
 */
package com.instacart.client.orderstatus.screen

import androidx.core.widget.TextViewCompat
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.ICStatusBarDelegate
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.order.status.databinding.IcOrderStatusRowPromptBinding
import com.instacart.client.orderitems.ICOrderItemsPreviewDelegate
import com.instacart.client.orderstatus.deliveryimage.ICAttendedDeliveryImageDelegate
import com.instacart.client.orderstatus.deliveryimage.ICDeliveryImageDelegate
import com.instacart.client.orderstatus.loading.ICLoadingDelegate
import com.instacart.client.orderstatus.loading.LoadingDelegate
import com.instacart.client.orderstatus.progress.ICProgressDelegate
import com.instacart.client.orderstatus.prompt.ICPromptRenderModel
import com.instacart.client.orderstatus.status.ICStatusDelegate
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICQuickActionsAdapterDelegate
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setTextColor
import com.instacart.client.starmarket.R
import com.stripe.android.R as StripeR

object ICAdapterFactory {

    /**
     * Each call builds a new adapter with newly created delegates, so no delegate instance is
     * shared between adapters.
     */
    @JvmStatic
    fun adapter(): ICSimpleDelegatingAdapter {
        val adapter = ICSimpleDelegatingAdapter()
        // General design-system delegates: rows, sections, dividers and spacing.
        adapter.registerDelegate(ICRowAdapterDelegate())
        adapter.registerDelegate(ICSectionAdapterDelegate())
        adapter.registerDelegate(ICDividerRenderModel.delegate())
        adapter.registerDelegate(ICSpaceAdapterDelegate())

        // Delegates for rows specific to order status, such as progress, status, loading, item
        // previews, buttons, status bar and delivery images.
        adapter.registerDelegate(ICProgressDelegate.ProgressDelegate())
        adapter.registerDelegate(ICStatusDelegate.StatusDelegate())
        adapter.registerDelegate(ICLoadingDelegate.LoadingDelegate())
        adapter.registerDelegate(ICOrderItemsPreviewDelegate.ItemsSectionDelegate(null, null))
        adapter.registerDelegate(ICButtonRenderModel.Delegate())
        adapter.registerDelegate(ICStatusBarDelegate.statusBarDelegate())
        adapter.registerDelegate(ICAttendedDeliveryImageDelegate.attendedDeliveryImageDelegate())
        adapter.registerDelegate(ICDeliveryImageDelegate.unattendedDeliveryImageDelegate())

        val promptBuilder = ICAdapterDelegate.builder(ICPromptRenderModel::class.java, null)
        // Rows match by id, so a prompt whose text changes under the same id is updated in place
        // rather than removed and reinserted. Contents use data class equality, which includes the
        // onClick lambda, so a newly created lambda instance marks the row as changed.
        promptBuilder.differ = object : ICDiffer<ICPromptRenderModel> {
            override fun areItemsTheSame(oldItem: ICPromptRenderModel, newItem: ICPromptRenderModel): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ICPromptRenderModel, newItem: ICPromptRenderModel): Boolean = oldItem == newItem
            // The payload is the whole new model.
            override fun getChangePayload(oldItem: ICPromptRenderModel, newItem: ICPromptRenderModel): Any? = newItem
        }
        promptBuilder.spanCount = null
        promptBuilder.shouldCountForAccessibility = null
        adapter.registerDelegate(
            promptBuilder.build { args ->
                val binding = IcOrderStatusRowPromptBinding.inflate(args.inflater, args.parent, false)
                // Styling that does not depend on the model is done here, once per created view,
                // rather than on every bind.
                binding.action.setTextColor(TextColor.ACTION)
                // The root gets a rounded ripple drawn over the prompt background drawable, with
                // its corner radius taken from the dimension resource.
                binding.root.background = ICRippleUtils.rounded(
                    binding.action,
                    binding.root.getDrawableCompat(R.drawable.ic__order_status__prompt_background),
                    Dimension.Resource(R.dimen.ic__order_status__prompt_radius)
                )
                // The bind lambda runs for every model shown in this reused view, so it sets the
                // label text, text appearance, action text and click handler anew each time.
                ICViewInstance(
                    view = binding.root,
                    bind = { model: ICPromptRenderModel ->
                        binding.label.text = model.label
                        val label = binding.label
                        val labelStyle = model.labelStyle
                        TextViewCompat.setTextAppearance(label, labelStyle)
                        // Apply the line height declared by the label style, if any
                        val array = label.context.obtainStyledAttributes(labelStyle, intArrayOf(StripeR.attr.lineHeight))
                        val lineHeight = array.getDimensionPixelSize(0, -1)
                        array.recycle()
                        if (lineHeight > 0) {
                            // The line height is applied only when it is positive.
                            // getDimensionPixelSize returns the -1 default when the style lacks
                            // lineHeight, and in that case setLineHeight is skipped.
                            TextViewCompat.setLineHeight(label, lineHeight)
                        }
                        binding.action.text = model.action
                        binding.root.setOnClick(model.onClick)
                    }
                )
            }
        )

        // This delegate is registered after the prompt delegate, and then the fully built adapter
        // is returned.
        adapter.registerDelegate(ICQuickActionsAdapterDelegate.Delegate())
        return adapter
    }
}
