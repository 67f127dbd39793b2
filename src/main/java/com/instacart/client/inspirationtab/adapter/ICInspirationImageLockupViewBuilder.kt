/*
 * Creates lockup card rows: invoke inflates a card binding and returns an ICViewInstance pairing
 * its root view with an ICInspirationImageLockupBinder over the same binding.
 */
package com.instacart.client.inspirationtab.adapter

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.inspirationtab.databinding.IcInspirationImageRecipeLockupCardBinding

class ICInspirationImageLockupViewBuilder : (ICViewArguments) -> ICViewInstance<ICImageRecipeLockup> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICImageRecipeLockup> {
        // Passing false leaves the view detached, so the parent only supplies its layout
        // parameters.
        val binding = IcInspirationImageRecipeLockupCardBinding.inflate(args.inflater, args.parent, false)
        return ICViewInstance(
            binding.root,
            null,
            bind = ICInspirationImageLockupBinder(binding)
        )
    }
}
