/*
 * Builds the main tab screen as a formula-driven feature. initialize creates a Dagger component
 * from the supplied Dependencies and turns the key into formula input. It then assembles
 * ICMainTabFormula from a bootstrap use case, a current-tab use case holding every tab
 * integration, the deals store and a storefront transition formula. The formula becomes an
 * observable stream of render models for that input, and that stream is paired with
 * ICMainTabsViewFactory, which receives the component.
 */
package com.instacart.client.mainstore

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.deals.ICDealsStore
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICMainTabInputFactoryImpl
import com.instacart.client.mainstore.animation.ICStorefrontTransitionFormula
import com.instacart.client.mainstore.integration.ICBrowseTabIntegration
import com.instacart.client.mainstore.integration.ICDepartmentsIntegration
import com.instacart.client.mainstore.integration.ICMealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICRecipesTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontDealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontTabFeatureFactory
import com.instacart.client.mainstore.integration.ICYourItemsIntegration
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

/**
 * Main application tab navigation
 *
 * See [ICMainTabFormula]
 */
class ICMainTabFeatureFactory : FeatureFactory<ICMainTabFeatureFactory.Dependencies, ICMainTabsKey> {
  /**
   * Every collaborator the formula needs comes from these accessors; WithContext supplies
   * context(), which becomes the bootstrap use case's application. mainStoreFeatureFlagUseCase()
   * is called twice, once for the bootstrap use case and once for the transition formula.
   */
  interface Dependencies : WithContext {
    fun activityDelegate(): ICActivityDelegate
    fun mainTabInputFactory(): ICMainTabInputFactory
    fun mainTabAnalytics(): ICMainTabFormula.Analytics
    fun analyticsInterface(): ICAnalyticsInterface
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun mainStoreFeatureFlagUseCase(): ICMainStoreFeatureFlagUseCase
    fun mainTabEventBus(): ICMainTabEventBus
    fun mainTabStoreFrontIntegration(): ICStorefrontTabFeatureFactory
    fun mainTabDepartmentIntegration(): ICDepartmentsIntegration
    fun mainTabBrowseIntegration(): ICBrowseTabIntegration
    fun mainTabYourItemsIntegration(): ICYourItemsIntegration
    fun mainTabDealsIntegration(): ICStorefrontDealsTabFeatureFactory
    fun mainTabMealsIntegration(): ICMealsTabFeatureFactory
    fun mainTabRecipesIntegration(): ICRecipesTabFeatureFactory
    fun mainTabFactory(): ICMainTabFormula.TabFactory
    fun dealsStore(): ICDealsStore
    fun darkModeEventProducer(): ICIsAppInDarkModeEventProducer
    fun storefrontTransitionCache(): ICStorefrontTransitionCache
    fun appSchedulers(): ICAppSchedulers
  }

  /**
   * The component declares no members of its own; it exists so a generated component can be built
   * from Dependencies and handed to ICMainTabsViewFactory.
   */
  @dagger.Component(
      dependencies = [Dependencies::class]
  )
  interface Component
  override fun initialize(dependencies: Dependencies, key: ICMainTabsKey): Feature<*> {
    // The component is used only by the view factory below, while the formula wiring reads
    // dependencies directly.
    val component = DaggerICMainTabFeatureFactory_Component(dependencies)

    // ICMainTabInputFactory declares no create method, so the provider must return
    // ICMainTabInputFactoryImpl; any other implementation fails here with a ClassCastException.
    val input = (dependencies.mainTabInputFactory() as ICMainTabInputFactoryImpl).create(key)
    // ICCurrentTabUseCase receives its integrations by position, not by name, so their order must
    // match its constructor's parameter order.
    return Feature(
        ICMainTabFormula(
            analyticsService = dependencies.analyticsInterface(),
            analytics = dependencies.mainTabAnalytics(),
            bootstrapUseCase = ICMainStoreBootstrapUseCaseImpl(
                application = dependencies.context(),
                loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula(),
                tabContractFactory = ICTabContractFactoryImpl(),
                featureFlagUseCase = dependencies.mainStoreFeatureFlagUseCase()
            ),
            bus = dependencies.mainTabEventBus(),
            activityDelegate = dependencies.activityDelegate(),
            currentTabUseCase = ICCurrentTabUseCase(
                dependencies.mainTabStoreFrontIntegration(),
                dependencies.mainTabDepartmentIntegration(),
                dependencies.mainTabBrowseIntegration(),
                dependencies.mainTabYourItemsIntegration(),
                dependencies.mainTabDealsIntegration(),
                dependencies.mainTabMealsIntegration(),
                dependencies.mainTabRecipesIntegration(),
                dependencies.mainTabFactory(),
            ),
            dealsStore = dependencies.dealsStore(),
            transitionFormula = ICStorefrontTransitionFormula(
                darkModeEventProducer = dependencies.darkModeEventProducer(),
                featureFlagUseCase = dependencies.mainStoreFeatureFlagUseCase(),
                transitionCache = dependencies.storefrontTransitionCache(),
                appSchedulers = dependencies.appSchedulers()
            )
        )
          .toObservable(input = input),
        ICMainTabsViewFactory(component)
    )
  }
}
