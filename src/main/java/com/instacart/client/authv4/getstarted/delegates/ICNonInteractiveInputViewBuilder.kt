/*
 * Creates the view for a non-interactive input row. It inflates the layout without attaching it to
 * the parent and builds the generated binding by hand from the looked-up child views, so the
 * layout must contain all three ids. It then returns the root view with a binder over that binding
 * as its bind function.
 */
package com.instacart.client.authv4.getstarted.delegates

import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.authv4.getstarted.databinding.IcAuthGetStartedNonInteractiveInputBinding
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input

class ICNonInteractiveInputViewBuilder : (ICViewArguments) -> ICViewInstance<ICNonInteractiveInputRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICNonInteractiveInputRenderModel> {
        val view = args.inflater.inflate(R.layout.ic__auth_get_started_non_interactive_input, args.parent, false)
        val binding = IcAuthGetStartedNonInteractiveInputBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.phone_number_input_container),
            view.findViewById<Input>(R.id.input),
            view.findViewById(R.id.tappable_overlay)
        )
        val binder = ICNonInteractiveInputBinder(binding)
        return ICViewInstance(binding.root, null, bind = binder)
    }
}
