/*
 * Builds the feature for a top container key by unwrapping the browse container fragment key it
 * holds and handing it to a browse container feature factory.
 */
package com.instacart.client.browse.containers

import com.instacart.client.browse.containers.contract.ICTopContainerKey
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICTopContainerFeatureFactory(
    private val featureFactory: ICBrowseContainerFeatureFactory = ICBrowseContainerFeatureFactory(),
) : FeatureFactory<ICBrowseContainerFeatureFactory.Dependencies, ICTopContainerKey> {
    override fun initialize(
        dependencies: ICBrowseContainerFeatureFactory.Dependencies,
        key: ICTopContainerKey
    ): Feature<*> {
        // Only the wrapped key is passed on, so the wrapper adds nothing to the feature the inner
        // factory builds.
        return featureFactory.initialize(
            dependencies,
            key.browseContainerFragmentKey
        )
    }
}
