/*
 * Renders the header row for one delivery handoff step: its number, name, a completed marker, an
 * expand indicator and an optional action icon. onCreate inflates the layout, checks that
 * step_header exists and binds its children. onBind reads the step's fields to set texts,
 * visibility and click handlers. A click on the whole header goes to requestExpanded. While the
 * step is expanded, a click on the icon goes to headerAction, over an enlarged touch area.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffStep
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding
import com.instacart.client.video.ui.databinding.IcScrollableVideoViewBinding
import com.instacart.library.util.ILV
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.instacart.snacks.utils.SnacksUtils

class ICDeliveryHandoffStepHeaderRowDelegate : ICAdapterDelegate<ICDeliveryHandoffStepHeaderRowDelegate.ViewHolder, ICDeliveryHandoffStepHeaderRowDelegate.RenderModel>() {
    data class RenderModel(
        override val id: String,
        val step: ICDeliveryHandoffStep
    ) : ICIdentifiable, ICUsesCustomPayload

    override fun itemDiffer(): ICDiffer<RenderModel> = ICIdentifiableDiffer

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__module_row_step_header, parent, false)
        val layout = view as FrameLayout
        // If step_header is absent, the code throws a NullPointerException that names the
        // resource.
        val stepHeaderView = ViewBindings.findChildViewById<View>(view, R.id.step_header)
        if (stepHeaderView == null) {
            val resourceName = view.resources.getResourceName(R.id.step_header)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Only step_header is checked here; its inner views are bound by bind.
        val stepHeader = IcStorefrontTextSwitchBinding.bind(stepHeaderView)
        return ViewHolder(IcScrollableVideoViewBinding(layout, layout, stepHeader))
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int, payloads: List<Any>) {
        val step = model.step
        // The header children are reached through the binding stored in the holder, not looked up
        // again on each bind.
        val stepHeader = holder.binding.videoView as IcStorefrontTextSwitchBinding
        (stepHeader.textSwitchLeftText as ICNonActionTextView).text = step.stepNumber
        (stepHeader.textSwitchRightGroup as ICNonActionTextView).text = step.stepName
        (stepHeader.textSwitchRightText as ImageView).isVisible = step.isComplete
        // Worked case: a complete, collapsed step with a non-null requestExpanded shows the
        // indicator; once isExpanded is true, or the step is incomplete, it hides.
        val showTextExpandIndicator = step.isComplete && !step.isExpanded && step.requestExpanded != null
        (stepHeader.textSwitchLeftIcon as ImageView).isVisible = showTextExpandIndicator
        (stepHeader.rootView as ILForegroundConstraintLayout).setOnClickListener(step.requestExpanded)
        // The icon is set to GONE in every other case, so a recycled holder never keeps an earlier
        // step's icon or action.
        if (step.isExpanded && step.headerAction != null) {
            (stepHeader.textSwitchRightIcon as ImageView).visibility = View.VISIBLE
            (stepHeader.textSwitchRightIcon as ImageView).setOnClickListener(step.headerAction)

            // make click area bigger
            val expansion = SnacksUtils.dpToPx(26)
            // The same expansion value is applied to all four sides, relative to the icon's parent
            // view.
            val parent = (stepHeader.textSwitchRightIcon as ImageView).parent as View
            ILV.expandTouchArea(stepHeader.textSwitchRightIcon as ImageView, expansion, expansion, expansion, expansion, parent)
        } else {
            (stepHeader.textSwitchRightIcon as ImageView).visibility = View.GONE
        }
    }

    /**
     * The holder keeps the binding so that onBind can reach the header views directly.
     */
    class ViewHolder(val binding: IcScrollableVideoViewBinding) : RecyclerView.ViewHolder(binding.rootView as FrameLayout)
}
