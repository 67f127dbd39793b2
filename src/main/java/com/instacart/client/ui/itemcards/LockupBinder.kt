/*
 * Bind function for the lockup view; the cast throws if the binding is not
 * IcItemCardLockupBinding, and the marker object supplies no data to set.
 */
package com.instacart.client.ui.itemcards

import androidx.viewbinding.ViewBinding
import com.instacart.client.ui.databinding.IcItemCardLockupBinding

internal class LockupBinder(
    private val binding: ViewBinding,
) : (ICItemCardStandaloneLockup) -> Unit {

    override fun invoke(lockupItemCard: ICItemCardStandaloneLockup) {
        binding as IcItemCardLockupBinding

    }
}
