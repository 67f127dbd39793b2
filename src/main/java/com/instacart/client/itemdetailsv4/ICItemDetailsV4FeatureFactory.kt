/*
 * Builds the item details screen feature for a key. It wraps the supplied dependencies in a Dagger
 * component, builds the formula input from the key, and assembles a formula tree whose result
 * becomes the feature's state. Data loading, logged-in configuration and render-model generation
 * are separate formulas and generators assembled here. Several of them draw on the same providers:
 * the API server, favorite repo, analytics, resource locator and item quantity host. The view
 * factory receives the component and later reads the same Dependencies back from it to build list
 * delegates, so the data side and the view side rest on one Dependencies instance.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.itemdetailsv4.ui.ICFooterRenderModelGenerator
import com.instacart.client.itemdetailsv4.ui.nutrition.ICNutritionRenderModelGenerator
import com.instacart.client.itemdetailsv4.ui.nutrition.ICPriceRenderModelGenerator
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.items.ICItemsRepo
import com.instacart.client.itemvariants.ICItemVariantsFormula
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRowDelegateFactory
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.rate.R
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICItemDetailsV4FeatureFactory : FeatureFactory<ICItemDetailsV4FeatureFactory.Dependencies, ICItemDetailsV4Key> {
  override fun initialize(dependencies: Dependencies, key: ICItemDetailsV4Key): Feature<*> {
    // The component declares no members of its own. It is built here only so the view factory can
    // reach the same dependencies through it.
    val component = DaggerICItemDetailsV4FeatureFactory_Component.builder()
      .dependencies(dependencies)
      .build()

    // An injected factory builds the input once per initialize call, from this key alone.
    val input = dependencies.itemDetailsV4InputFactory().create(key)

    // The formula tree and its input go in together, and the returned value becomes the feature's
    // state. Providers such as itemFavoriteRepo, itemQuantityHost, resourceLocator and analytics2
    // are called more than once. Whether the data side and the render side share one instance
    // therefore depends on the Dependencies implementation.
    val renderModel = R.layout.toObservable(
      ICItemDetailsV4Formula(
        configurationFormula = dependencies.configurationFormula(),
        dataFormula = ICItemDetailsDataFormula(
          server = dependencies.apiServer(),
          itemsRepo = dependencies.itemsRepo(),
          carouselFormula = dependencies.carouselFormula(),
          itemFavoriteRepo = dependencies.itemFavoriteRepo(),
          variantFormula = dependencies.itemVariantsFormula(),
          expressOnSubscribeUseCase = dependencies.expressOnSubscribeUseCase(),
          analytics = dependencies.analytics2()
        ),
        renderModelGenerator = ICItemDetailsRenderModelGenerator(
          nutritionRenderModelGenerator = ICNutritionRenderModelGenerator(
            resourceLocator = dependencies.resourceLocator()
          ),
          priceRenderModelGenerator = ICPriceRenderModelGenerator(
            clipCouponFormula = ICClipCouponFormula(dependencies.apiServer()),
            analytics = dependencies.analytics2()
          ),
          footerRenderModelGenerator = ICFooterRenderModelGenerator(
            resourceLocator = dependencies.resourceLocator(),
            itemQuantityHost = dependencies.itemQuantityHost()
          ),
          itemFavoriteRepo = dependencies.itemFavoriteRepo(),
          accessibilityService = dependencies.accessibilityManger()
        ),
        itemQuantityHost = dependencies.itemQuantityHost()
      ),
      input
    )

    return Feature(
      state = renderModel,
      viewFactory = ICItemDetailsV4ViewFactory(component)
    )
  }

  /**
   * initialize never calls the last three factories. The view factory reads them through the
   * component when it builds list delegates.
   */
  interface Dependencies : WithContext {
    fun itemDetailsV4InputFactory(): ICItemDetailsV4InputFactory
    fun configurationFormula(): ICLoggedInConfigurationFormula
    fun apiServer(): ICApiServer
    fun itemsRepo(): ICItemsRepo
    fun itemFavoriteRepo(): ICItemFavoriteRepo
    fun accessibilityManger(): ICAccessibilityManager
    fun analytics2(): ICAnalyticsInterface
    fun itemQuantityHost(): ICItemQuantityHost
    fun resourceLocator(): ICResourceLocator
    fun expressOnSubscribeUseCase(): ICExpressOnSubscribeUseCase
    fun carouselFormula(): ICItemDetailsCarouselFormula
    fun itemVariantsFormula(): ICItemVariantsFormula
    fun itemCardCarouselDelegateFactory(): ICItemCardCarouselDelegateFactory
    fun itemVariantThumbnailRowDelegateFactory(): ICItemVariantThumbnailRowDelegateFactory
    fun itemBadgeRendererFactory(): ICBadgeRendererFactory
  }

  /**
   * Naming Dependencies as a component dependency makes the generated builder require it and keeps
   * it on the generated class. That is where the view factory reads it from.
   */
  @dagger.Component(
    dependencies = [Dependencies::class]
  )
  internal interface Component
}
