/*
 * Builds the product reviews screen for a given key by joining a reviews formula to a view
 * inflated from the reviews layout. The formula reads data through a use case and repo that wrap
 * the Apollo API. Its output becomes an Observable driven by an input made from the key. The view
 * factory turns that output into an ICProductReviewsScreen. Every collaborator comes from
 * Dependencies, so the factory keeps no state of its own.
 */
package com.instacart.client.itemratings

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.getDependency
import com.instacart.client.itemratings.reviews.ICProductReviewsAdapterFactory
import com.instacart.client.itemratings.reviews.ICProductReviewsFormula
import com.instacart.client.itemratings.reviews.ICProductReviewsKey
import com.instacart.client.itemratings.reviews.ICProductReviewsScreen
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable

class ICItemRatingsFeatureFactory : FeatureFactory<ICItemRatingsFeatureFactory.Dependencies, ICProductReviewsKey> {

  override fun initialize(dependencies: Dependencies, key: ICProductReviewsKey): Feature<*> {
    // The input is built once per initialize call from the key and handed to toObservable below as
    // the formula's input.
    val input = dependencies.productReviewsFormulaInputFactory().create(key)
    val viewFactory = ViewFactory.fromLayout(R.layout.ic__product_reviews_screen) {
      val context = view.context
      // The key's tag is passed to the accessibility controller's toSink, which ties the sink to
      // this key.
      val productReviewsTag = key.tag
      // The accessibility controller comes from the view's context when the view is created, not
      // from Dependencies.
      val accessibilityController = context.getDependency(ICAccessibilityController::class)
      featureView(
          ICProductReviewsScreen(
              view,
              accessibilityController.toSink(productReviewsTag),
              dependencies.productReviewsAdapterFactory()
          )
      )
    }
    // A new formula chain is built on each initialize call, so features do not share formula
    // instances.
    return Feature(
        ICProductReviewsFormula(
            ratingsAndReviewsFormula = ICRatingsAndReviewsFormula(
                ICItemReviewsUseCase(
                    ICItemReviewsRepo(
                        apolloApi = dependencies.apolloApi()
                    )
                )
            ),
            ratingsDialogBuilder = ICRatingsDialogBuilder(resourceLocator = dependencies.resourceLocator()),
            layoutAnalytics = dependencies.layoutAnalyticsFactory(),
            configurationFormula = dependencies.loggedInConfigurationFormula()
        ).toObservable(input),
        viewFactory
    )
  }

  interface Dependencies {
    fun resourceLocator(): ICResourceLocator
    fun apolloApi(): ICApolloApi
    fun productReviewsAdapterFactory(): ICProductReviewsAdapterFactory
    fun layoutAnalyticsFactory(): ICLayoutAnalytics
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun productReviewsFormulaInputFactory(): ICProductReviewsInputFactory
  }
}
