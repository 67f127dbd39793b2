/*
 * Function object called with an ICImageRecipeLockup to apply it to the lockup card views held in
 * its binding.
 */
package com.instacart.client.inspirationtab.adapter

import com.instacart.client.inspirationtab.databinding.IcInspirationImageRecipeLockupCardBinding

class ICInspirationImageLockupBinder(
    private val binding: IcInspirationImageRecipeLockupCardBinding
) : (ICImageRecipeLockup) -> Unit {
    override fun invoke(renderModel: ICImageRecipeLockup) {
        binding.run {

        }
    }
}
