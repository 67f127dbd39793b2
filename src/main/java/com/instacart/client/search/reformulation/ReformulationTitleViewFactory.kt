/*
 * Inflates the header layout and looks up its subtitle and title TextViews. If both are found, it
 * wraps them in a binding, gives the root a rounded ripple foreground and returns the view with a
 * ReformulationTitleBinder attached. A missing view ends in a NullPointerException that names the
 * resource id that failed. The title is looked up only after the subtitle has been found, so the
 * error always names the first view that is absent.
 */
package com.instacart.client.search.reformulation

import com.instacart.client.search.reformulation.ICReformulationTitleAdapterDelegate.RenderModel
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.search.databinding.IcSearchReformulationTitleBinding

class ReformulationTitleViewFactory : (ICViewArguments) -> ICViewInstance<RenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<RenderModel> {
        val view = args.inflater.inflate(com.instacart.client.starmarket.R.layout.ic__search_reformulation_title, args.parent, false)
        // The id is reassigned before each lookup so that the exception at the end reports
        // whichever lookup returned null.
        var id = com.instacart.client.starmarket.R.id.subtitle
        val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
        if (subtitle != null) {
            id = com.stripe.android.R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
                val binding = IcSearchReformulationTitleBinding(view as ConstraintLayout, subtitle, title)

                val ripple = ICRippleUtils.rounded(binding.root)

                val rootView: View = binding.root
                // From API 23 on, any View accepts a foreground drawable, so the ripple is set
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rootView.foreground = ripple
                } else {
                    // Before API 23 only FrameLayout supports a foreground drawable.
                    if (rootView is FrameLayout) {
                        rootView.foreground = ripple
                    }
                }

                // The binder gets this exact binding, which its cast back to
                // IcSearchReformulationTitleBinding depends on.
                return ICViewInstance(binding.root, null, bind = ReformulationTitleBinder(binding))
            }
        }
        // This line is reached only when a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
