/*
 * Creates the view for an ids disclaimer row. It inflates the layout against the parent without
 * attaching it, then builds the view binding by hand from the found text view. It returns the root
 * with a binder over that binding as its bind function.
 */
package com.instacart.client.ui.disclaimer.ids

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.impl.databinding.IcModuleViewDisclaimerIdsBinding

class ICDisclaimerRenderModelIdsDelegateBuilder : (ICViewArguments) -> ICViewInstance<ICDisclaimerRenderModelIds> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICDisclaimerRenderModelIds> {
        val parent: ViewGroup = arguments.parent
        val view: View = arguments.inflater.inflate(R.layout.ic__module_view_disclaimer_ids, parent, false)
        // If the disclaimer child is missing, this fails at once with the resource name in the
        // message, rather than surfacing later as a null text view.
        val disclaimer = ViewBindings.findChildViewById<TextView>(view, R.id.disclaimer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.disclaimer)
            )
        val binding = IcModuleViewDisclaimerIdsBinding(view as ConstraintLayout, disclaimer)
        val root = binding.root
        return ICViewInstance(root, null, bind = ICDisclaimerRenderModelIdsBinder(binding))
    }
}
