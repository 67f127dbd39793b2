/*
 * Creates the view for each lockup placeholder by inflating its layout detached from the parent.
 * It forces full parent height and a fixed width converted from dp to pixels, then pairs the view
 * with LockupBinder.
 */
package com.instacart.client.ui.itemcards

import android.view.ViewGroup
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcItemCardLockupBinding
import com.instacart.snacks.utils.dpToPx

internal class LockupDelegateBinding(
    private val widthDp: Int
) : (ICViewArguments) -> ICViewInstance<ICItemCardStandaloneLockup> {

    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICItemCardStandaloneLockup> {
        val binding = IcItemCardLockupBinding.inflate(
            /* inflater = */ arguments.inflater,
            /* parent = */ arguments.parent,
            /* attachToRoot = */ false
        )

        // Because a parent is passed at inflation, the root gets layout params from that parent;
        // they are edited and then reassigned so the view picks up the change.
        val params = binding.rootView.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = widthDp.dpToPx()
        binding.rootView.layoutParams = params

        return ICViewInstance(
            binding.root,
            null,
            bind = LockupBinder(
                binding = binding,
            )
        )
    }
}
