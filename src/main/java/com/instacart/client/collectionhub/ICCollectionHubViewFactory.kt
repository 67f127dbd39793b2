/*
 * Builds the collection hub screen from its layout resource: it binds the inflated view, assembles
 * the list adapter factory and the coachmark handler, and passes them to ICCollectionHubScreen,
 * which is returned as the feature view that receives render models. The row delegate factories
 * come partly from the injected component and partly from direct construction here.
 */
package com.instacart.client.collectionhub

import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionCtaDelegateFactoryImpl
import com.instacart.client.collectionhub.coachmark.ICCollectionHubCoachmarkHandler
import com.instacart.client.collectionhub.impl.databinding.IcCollectionHubScreenBinding
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubPlacementHeaderDelegateFactoryImpl
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubRenderModel
import com.instacart.client.collectionhub.store.ICCollectionHubStoreImpl
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICCollectionHubViewFactory(
    private val component: ICCollectionHubFeatureFactory.Component
) : LayoutViewFactory<ICCollectionHubRenderModel>(R.layout.ic__collection_hub_screen) {

    override fun ViewInstance.create(): FeatureView<ICCollectionHubRenderModel> {
        val binding = IcCollectionHubScreenBinding.bind(view)

        // The carousel, grid, flash sale, value prop and trackable row delegates come from the
        // component, while the placement header and child collection CTA delegates are created
        // here with no arguments.
        val adapterFactory = ICCollectionHubAdapterFactory(
            itemCardCarouselDelegateFactory = component.itemCardCarouselDelegateFactory(),
            itemCardGridDelegateFactory = component.itemCardGridDelegateFactory(),
            flashSaleSectionRowDelegateFactory = component.flashSaleRowDelegateFactorry(),
            valuePropBannerDelegateFactory = component.valuePropBannerDelegateFactory(),
            placementHeaderDelegateFactory = ICCollectionHubPlacementHeaderDelegateFactoryImpl(),
            childCollectionCtaDelegateFactory = ICCollectionHubChildCollectionCtaDelegateFactoryImpl(),
            trackableRowDelegateFactory = component.trackableRowDelegateFactory()
        )

        // A new store and handler are built on each create call, and the store is backed by the
        // component's context.
        val collectionHubCoachmarkHandler = ICCollectionHubCoachmarkHandler(ICCollectionHubStoreImpl(component.context()))

        return featureView(
            ICCollectionHubScreen(
                binding = binding,
                factory = adapterFactory,
                coachmarkHandler = collectionHubCoachmarkHandler
            )
        )
    }
}
