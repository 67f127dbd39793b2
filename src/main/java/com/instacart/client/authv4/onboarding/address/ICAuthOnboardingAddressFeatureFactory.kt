/*
 * Builds the onboarding address feature from a Dependencies object and the screen key. It creates
 * a Dagger component for the view side and a key-specific input factory. It also creates the
 * address formula, wired with location, bootstrap, autocomplete, bundle, country and
 * stored-location collaborators. The formula's state stream is then paired with the view factory.
 * Each initialize call creates fresh component, autocomplete, content-factory, bundle and address
 * formula instances.
 */
package com.instacart.client.authv4.onboarding.address

import com.instacart.client.address.ICAddressFormatter
import com.instacart.client.address.autocomplete.ICAddressAutocompleteFormula
import com.instacart.client.address.graphql.ICAddressAutocompleteRepo
import com.instacart.client.authv4.data.onboarding.ICAuthOnboardingSelectedLocationStore
import com.instacart.client.authv4.integrations.ICAuthOnboardingAddressInputFactoryImpl
import com.instacart.client.authv4.onboarding.address.bundle.ICInitialBundleFormula
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorFormula
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorRenderViewFactory
import com.instacart.client.configuration.ICFetchInitialBundleUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICChangeCountryActionSink
import com.instacart.client.country.ICCountryService
import com.instacart.client.country.ICUserSelectedCountrySource
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.formula.rxjava3.toObservable
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICAuthOnboardingAddressFeatureFactory: FeatureFactory<ICAuthOnboardingAddressFeatureFactory.Dependencies, ICAuthOnboardingAddressKey> {

  /**
   * Exposes the country selector view factory; the component built from dependencies in initialize
   * is what the view factory receives.
   */
  interface Component {
    fun onboardingCountrySelectorRenderViewFactory(): ICAuthCountrySelectorRenderViewFactory
  }

  override fun initialize(dependencies: Dependencies, key: ICAuthOnboardingAddressKey): Feature<*> {
    val deps = DaggerICAuthOnboardingAddressFeatureFactory_Component.builder()
      .dependencies(dependencies)
      .build()

    // The cast requires the injected factory to be an ICAuthOnboardingAddressInputFactoryImpl; any
    // other implementation throws ClassCastException here, before the formula is built.
    val  inputFactory = (dependencies.onboardingAddressInputFactory() as ICAuthOnboardingAddressInputFactoryImpl).create(key)

    // Arguments are positional, so their order must match ICAuthOnboardingAddressFormula's
    // constructor; several are built here rather than taken from dependencies.
    val formula = ICAuthOnboardingAddressFormula(
      dependencies.currentLocationFormula(),
      dependencies.onboardingAddressBootstrapFormula(),
      ICAuthOnboardingAddressContentFactory(
        ICAddressAutocompleteFormula(dependencies.addressAutocompleteRepo(), dependencies.schedulers(), dependencies.addressFormatter())
      ),
      ICInitialBundleFormula(dependencies.initialBundleUseCase()),
      dependencies.changeCountryUseCase(),
      dependencies.userSelectedCountrySource(),
      dependencies.selectedLocationStore(),
      dependencies.authOnboardingCountrySelectorFormula(),
      dependencies.countryService()
    )
    // toObservable drives the formula with the input made by inputFactory, giving the state stream
    // the view factory renders.
    return Feature(
      formula.toObservable(inputFactory),
      ICAuthOnboardingAddressViewFactory(deps)
    )
  }

  /**
   * Supplies every collaborator initialize pulls and is also handed to the component builder;
   * onboardingCountrySelectorRenderViewFactory is declared both here and on Component.
   */
  interface Dependencies: WithContext {
   fun addressFormatter(): ICAddressFormatter
    fun addressAutocompleteRepo(): ICAddressAutocompleteRepo
    fun selectedLocationStore(): ICAuthOnboardingSelectedLocationStore
    fun currentLocationFormula(): ICCurrentLocationFormula
    fun schedulers(): ICAppSchedulers
    fun onboardingAddressInputFactory(): ICAuthOnboardingAddressInputFactory
    fun onboardingAddressBootstrapFormula(): ICAuthOnboardingAddressBootstrapFormula
    fun userSelectedCountrySource(): ICUserSelectedCountrySource
    fun changeCountryUseCase(): ICChangeCountryActionSink
    fun authOnboardingCountrySelectorFormula(): ICAuthCountrySelectorFormula
    fun onboardingCountrySelectorRenderViewFactory(): ICAuthCountrySelectorRenderViewFactory
    fun countryService(): ICCountryService
    fun initialBundleUseCase(): ICFetchInitialBundleUseCase

  }
}
