/*
 * Builds quick-actions views by inflating IcCoreQuickActionsBinding under the given parent without
 * attaching it, then returns its root with a QuickActionsRenderer over the same binding as the
 * bind callback.
 */
package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.ui.databinding.IcCoreQuickActionsBinding
import com.instacart.design.molecules.QuickActions

class QuickActionsViewInstanceFactory : (ICViewArguments) -> ICViewInstance<QuickActions<*>> {

    override fun invoke(args: ICViewArguments): ICViewInstance<QuickActions<*>> {
        val binding = IcCoreQuickActionsBinding.inflate(args.inflater, args.parent, false)
        return ICViewInstance(
            binding.root,
            null,
            bind = QuickActionsRenderer(binding)
        )
    }
}
