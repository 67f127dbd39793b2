/*
 * Builds the order satisfaction highlights feature for a key. The input factory turns the key into
 * the formula input. The highlights formula is assembled from the dependencies: a render model
 * generator over the resource locator, the data formula, the rating repo and analytics. The
 * formula's observable output is paired with a view factory that inflates the highlights layout.
 */
package com.instacart.client.ordersatisfaction.highlights

import com.instacart.client.ordersatisfaction.highlights.analytics.ICOrderSatisfactionHighlightsAnalytics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.main.integrations.ordersatisfaction.ICOrderSatisfactionHighlightsInputFactoryImpl
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionHighlightsDataFormula
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo
import com.instacart.client.ordersatisfaction.highlights.databinding.IcOrderSatisfactionHighlightsScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable

class ICOrderSatisfactionHighlightsFeatureFactory :
  FeatureFactory<ICOrderSatisfactionHighlightsFeatureFactory.Dependencies, ICOrderSatisfactionHighlightsKey> {

  /**
   * Extending WithAnalytics supplies analyticsInterface, which feeds the highlights analytics
   * wrapper in initialize.
   */
  interface Dependencies : WithAnalytics {
    fun highlightsDataFormula(): ICOrderSatisfactionHighlightsDataFormula
    fun highlightsInputFactory(): ICOrderSatisfactionHighlightsInputFactory
    fun resourceLocator(): ICResourceLocator
    fun recordRatingRepo(): ICRecordRatingRepo
  }

  interface Component {
  }

  override fun initialize(dependencies: Dependencies, key: ICOrderSatisfactionHighlightsKey): Feature<*> {
    val component = DaggerICOrderSatisfactionHighlightsFeatureFactory_Component.builder()
      .dependencies(dependencies)
      .build()
    // The cast requires highlightsInputFactory to return
    // ICOrderSatisfactionHighlightsInputFactoryImpl, because only that class's create method is
    // called here; any other implementation throws ClassCastException.
    val inputFactory = dependencies.highlightsInputFactory() as ICOrderSatisfactionHighlightsInputFactoryImpl
    val input = inputFactory.create(key)
    // The formula is built fresh on each initialize, so each feature instance gets its own
    // generator and analytics wrapper.
    val formula = ICOrderSatisfactionHighlightsFormula(
      renderModelGenerator = ICOrderSatisfactionHighlightsRenderModelGenerator(dependencies.resourceLocator()),
      dataFormula = dependencies.highlightsDataFormula(),
      recordRatingRepo = dependencies.recordRatingRepo(),
      analytics = ICOrderSatisfactionHighlightsAnalytics(dependencies.analyticsInterface())
    )
    // The formula's output stream and the input drive the rendered feature; the screen binds the
    // highlights layout.
    val viewFactory = ViewFactory.fromLayout<ICOrderSatisfactionHighlightsRenderModel>(R.layout.ic__order_satisfaction__highlights_screen) {
      // The inflated layout view is bound through its generated binding and wrapped in the screen
      // that renders the model.
      featureView(ICOrderSatisfactionHighlightsScreen(IcOrderSatisfactionHighlightsScreenBinding.bind(view)))
    }
    // The formula only starts running with the key-derived input once the returned feature
    // subscribes to this observable.
    return Feature(formula.toObservable(input), viewFactory)
  }
}
