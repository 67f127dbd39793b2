package com.instacart.client.orderissues.itemselection

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderissues.databinding.IcOrderissuesItemSelectionItemBinding
import com.instacart.design.view.setAccessibilityNodeInfo
import kotlin.jvm.internal.Ref

/**
 * Builds one row view and wires the shared model holder into the click listener and the binder.
 */
internal class ICOrderIssuesItemSelectionItemViewFactory : (ICViewArguments) -> ICViewInstance<ICOrderIssuesItemSelectionItemRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICOrderIssuesItemSelectionItemRenderModel> {
        val parent = arguments.parent
        val inflater = arguments.inflater
        // Holds the most recently bound model so the click listener can toggle it.
        val current = Ref.ObjectRef<ICOrderIssuesItemSelectionItemRenderModel>()
        // Inflated with attachToParent false because the adapter attaches the root itself.
        val binding = IcOrderissuesItemSelectionItemBinding.inflate(inflater, parent, false)
        // The listener reads the holder at click time, so it always acts on the latest bound
        // model. The box takes the touches over it, so it runs the same listener.
        binding.root.setOnClickListener(ICOrderIssuesItemSelectionItemClickListener(current))
        binding.checkbox.setOnClickListener(ICOrderIssuesItemSelectionItemClickListener(current))
        binding.root.setAccessibilityNodeInfo(ICOrderIssuesItemSelectionItemAccessibility(binding))
        // The binder writes the holder on every bind, which keeps recycled rows pointing at their
        // current model.
        return ICViewInstance(binding.root, null, null, ICOrderIssuesItemSelectionItemBinder(binding, current))
    }
}
