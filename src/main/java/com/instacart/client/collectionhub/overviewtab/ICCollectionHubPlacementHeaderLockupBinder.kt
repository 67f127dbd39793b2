/*
 * Bind step for the loading header, holding the binding that
 * ICCollectionHubPlacementHeaderLockupBuilder creates. The lockup object carries no data.
 */
package com.instacart.client.collectionhub.overviewtab

import androidx.viewbinding.ViewBinding

internal class ICCollectionHubPlacementHeaderLockupBinder(
    val binding: ViewBinding
) : (ICCollectionHubPlacementHeaderLockup) -> Unit {
    override fun invoke(lockup: ICCollectionHubPlacementHeaderLockup) {
        binding.apply {

        }
    }
}
