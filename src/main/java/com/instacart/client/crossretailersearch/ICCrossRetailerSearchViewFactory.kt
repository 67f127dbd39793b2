package com.instacart.client.crossretailersearch

import com.google.firebase.iid.`FirebaseInstanceId$$Lambda$4`
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsFeatureFactory
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsScreen
import com.instacart.client.ordersatisfaction.highlights.databinding.IcOrderSatisfactionHighlightsScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * One factory serves two screens, and the constructor used picks the layout and screenType, which
 * together decide what create() builds.
 */
internal class ICCrossRetailerSearchViewFactory : LayoutViewFactory<ICCrossRetailerSearchRenderModel> {

    // 0 for the cross retailer search screen, 1 for the order satisfaction highlights screen
    val screenType: Int
    /**
     * This is stored as Any because its real type depends on screenType: the cross retailer
     * component when it is 0, and the highlights component otherwise.
     */
    val component: Any

    constructor(component: ICCrossRetailerSearchFeatureFactory.Component) :
        super(R.layout.ic__crossretailersearch_screen) {
        screenType = 0
        this.component = component
    }

    override fun ViewInstance.create(): FeatureView<ICCrossRetailerSearchRenderModel> =
        when (screenType) {
            // The factories are passed in the order trackable row, divider, recipe card grid, then
            // item card carousel, because ICCrossRetailerSearchScreen reads them as arg$1 through
            // arg$4 in that order.
            0 -> featureView(ICCrossRetailerSearchScreen(
                IcContainerScreenIdsBinding.bind(view),
                `FirebaseInstanceId$$Lambda$4`(
                    (component as ICCrossRetailerSearchFeatureFactory.Component).trackableRowDelegateFactory(),
                    (component as ICCrossRetailerSearchFeatureFactory.Component).dividerDelegateFactory(),
                    (component as ICCrossRetailerSearchFeatureFactory.Component).recipeCardGridDelegateFactory(),
                    (component as ICCrossRetailerSearchFeatureFactory.Component).itemCardCarouselDelegateFactory(),
                ),
            ))
            else -> {
                // The highlights screen's view is cast to this render model type, which the
                // generic type cannot check.
                @Suppress("UNCHECKED_CAST")
                featureView(ICOrderSatisfactionHighlightsScreen(
                    IcOrderSatisfactionHighlightsScreenBinding.bind(view)
                )) as FeatureView<ICCrossRetailerSearchRenderModel>
            }
        }

    constructor(component: ICOrderSatisfactionHighlightsFeatureFactory.Component) :
        super(R.layout.ic__order_satisfaction__highlights_screen) {
        screenType = 1
        this.component = component
    }
}
