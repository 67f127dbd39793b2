/*
 * Builds the promo code screen as a Feature by pairing a state stream with a view factory. The
 * stream comes from ICPromoCodeFormula, which is wired from redeem and fetch use cases, an
 * add-promo-code formula, the resource locator and the logged-in configuration formula. It is run
 * with input that the injected input factory makes from the key. The view factory receives a
 * Dagger component built from the same Dependencies, which hands out the divider and promo-code
 * card delegate factories. Callers must supply everything WithApi and
 * ICAddPromoCodeDI.Dependencies require, plus the four accessors declared in Dependencies.
 */
package com.instacart.client.promocode.di

import com.instacart.client.addpromocode.ICAddPromoCodeFormula
import com.instacart.client.addpromocode.ICPromoTermsUrlProvider
import com.instacart.client.addpromocode.di.ICAddPromoCodeDI
import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.promocode.ICFetchPromoCodeDataUseCase
import com.instacart.client.promocode.ICPromoCodeFormula
import com.instacart.client.promocode.ICPromoCodeInputFactory
import com.instacart.client.promocode.ICPromoCodeKey
import com.instacart.client.promocode.ICPromoCodeRepo
import com.instacart.client.promocode.ICPromoCodeViewFactory
import com.instacart.client.promocode.ICRedeemPromoCodeUseCase
import com.instacart.client.promocode.delegates.ICPromoCodeCardDelegateFactory
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.rxjava3.toObservable

import dagger.Component

object ICPromoCodeFeatureFactory : FeatureFactory<ICPromoCodeFeatureFactory.Dependencies, ICPromoCodeKey> {
  override fun initialize(depedencies: Dependencies, key: ICPromoCodeKey): Feature<*> {
    val di = DaggerICPromoCodeFeatureFactory_DaggerComponent(depedencies, null)
    // The input is created from the key before the formula is started, because toObservable needs
    // it to begin emitting.
    val input = depedencies.promoCodeInputFactory().create(key)
    // Each use case gets its own ICPromoCodeRepo, and both repos are built from apiServer(). The
    // fetch use case also takes the Apollo client for GraphQL queries.
    val client = ICPromoCodeFormula(
      ICRedeemPromoCodeUseCase(ICPromoCodeRepo(depedencies.apiServer())),
      ICFetchPromoCodeDataUseCase(ICPromoCodeRepo(depedencies.apiServer()), depedencies.apolloApi()),
      ICAddPromoCodeFormula(
        depedencies.resourceLocator(),
        ICPromoTermsUrlProvider(depedencies.baseUrlUseCase()),
        depedencies.toastManager()
      ),
      depedencies.resourceLocator(),
      depedencies.loggedInConfigurationFormula()
    ).toObservable(input)
    return Feature(client, ICPromoCodeViewFactory(di))
  }

  /**
   * Serves two roles: it is the argument to initialize, and it is the dependency that
   * DaggerComponent draws its delegate factories from.
   */
  interface Dependencies :
    WithApi,
    ICAddPromoCodeDI.Dependencies {
    fun apolloApi(): ICApolloApi
    fun dividerDelegateFactory(): ICDividerDelegateFactory
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun promoCodeInputFactory(): ICPromoCodeInputFactory
  }

  @Component(
    dependencies = [Dependencies::class]
  )
  /**
   * Only supplies the view side; the formula above is built by hand and never passes through this
   * component.
   */
  interface DaggerComponent {
    fun dividerDelegateFactory(): ICDividerDelegateFactory

    fun promoCodeCardDelegateFactory(): ICPromoCodeCardDelegateFactory

    @Component.Factory
    interface Factory {
      fun create(dependencies: Dependencies): DaggerComponent
    }
  }
}
