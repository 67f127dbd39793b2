package com.instacart.client.ordersatisfaction.highlights

import com.instacart.client.ordersatisfaction.highlights.analytics.ICOrderSatisfactionHighlightsAnalytics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchViewFactory
import com.instacart.client.main.integrations.ordersatisfaction.ICOrderSatisfactionHighlightsInputFactoryImpl
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionHighlightsDataFormula
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo
import com.instacart.client.rate.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICOrderSatisfactionHighlightsFeatureFactory :
  FeatureFactory<ICOrderSatisfactionHighlightsFeatureFactory.Dependencies, ICOrderSatisfactionHighlightsKey> {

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
    // The cast requires the bound input factory to be the Impl class; any other implementation
    // throws ClassCastException here.
    val inputFactory = dependencies.highlightsInputFactory() as ICOrderSatisfactionHighlightsInputFactoryImpl
    val input = inputFactory.create(key)
    // The formula is built fresh for each key, so no state carries over between screens.
    val formula = ICOrderSatisfactionHighlightsFormula(
      renderModelGenerator = ICOrderSatisfactionHighlightsRenderModelGenerator(dependencies.resourceLocator()),
      dataFormula = dependencies.highlightsDataFormula(),
      recordRatingRepo = dependencies.recordRatingRepo(),
      analytics = ICOrderSatisfactionHighlightsAnalytics(dependencies.analyticsInterface())
    )
    // The formula's output stream and the input drive the rendered feature; the view factory
    // receives the Dagger component.
    return Feature(R.layout.toObservable(formula, input), ICCrossRetailerSearchViewFactory(component))
  }
}
