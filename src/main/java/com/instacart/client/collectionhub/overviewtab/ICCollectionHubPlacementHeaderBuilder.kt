/*
 * Creates a placement header view by inflating its binding without attaching it to the parent. It
 * returns an instance whose bind step is ICCollectionHubPlacementHeaderBinder over that same
 * binding, so each bind writes into the views inflated here.
 */
package com.instacart.client.collectionhub.overviewtab

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.collectionhub.impl.databinding.IcCollectionHubPlacementHeaderBinding

internal class ICCollectionHubPlacementHeaderBuilder : (ICViewArguments) -> ICViewInstance<ICCollectionHubPlacementHeaderRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICCollectionHubPlacementHeaderRenderModel> {
        val binding = IcCollectionHubPlacementHeaderBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
            binding.root,
            null,
            bind = ICCollectionHubPlacementHeaderBinder(binding)
        )
    }
}
