/*
 * Builds the campaign screen's view from its layout. It binds the view, pulls the item card grid
 * and trackable row delegate factories from the Dagger component's dependencies, and passes them
 * to the screen packed into one GAuthToken.
 */
package com.instacart.client.brandpages.campaign

import com.google.firebase.database.util.GAuthToken
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardGridDelegateFactory
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance
import java.util.Objects

class ICBrandCampaignViewFactory(
  private val component: ICBrandCampaignFeatureFactory.Component,
) : LayoutViewFactory<ICBrandCampaignRenderModel>(
  layoutId = R.layout.ic__brand_campaign_screen
) {
  override fun ViewInstance.create(): FeatureView<ICBrandCampaignRenderModel> {
    val binding = IcBrandPagesScreenBinding.bind(view)
    // The cast needs the generated Dagger component, and any other Component implementation throws
    // ClassCastException here.
    val daggerComponent = component as DaggerICBrandCampaignFeatureFactory_Component
    // requireNonNull throws NullPointerException with this message if the dependency returns null,
    // so view creation fails here rather than later in the screen.
    val itemGridDelegateFactory: ICItemCardGridDelegateFactory = Objects.requireNonNull(
      daggerComponent.dependencies.itemGridDelegateFactory(),
      "Cannot return null from a non-@Nullable component method"
    )
    val trackableDelegateFactory: ICTrackableRowDelegateFactory = Objects.requireNonNull(
      daggerComponent.dependencies.trackableDelegateFactory(),
      "Cannot return null from a non-@Nullable component method"
    )
    // The screen casts the token's two fields back to these factory types, so the argument order
    // must match what it reads from each field.
    return featureView(
      ICBrandCampaignScreen(
        binding = binding,
        token = GAuthToken(itemGridDelegateFactory, trackableDelegateFactory)
      )
    )
  }
}
