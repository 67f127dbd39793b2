/*
 * Builds the deals tab as a collection hub feature. create() makes a fresh hub component and a
 * formula input keyed "deals_tab" with exit, debug-info, navigation and item-filter callbacks. It
 * returns an ICTabFeature that pairs the formula's output with a view factory. The view factory
 * inflates and binds the hub screen, then assembles its adapter and coachmark handler from that
 * same component's dependencies. Navigation events from the hub reach navigate(), which turns each
 * one into one or more collection hub router calls; compound events open the deals storefront
 * first, then any collection, then item details or add-to-cart.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.globalhometabs.ICTabFeature
import com.instacart.client.ICAppInfo
import com.instacart.client.ICMainActivity
import com.instacart.client.collectionhub.DaggerICCollectionHubFeatureFactory_Component
import com.instacart.client.collectionhub.ICCollectionHubAdapterFactory
import com.instacart.client.collectionhub.ICCollectionHubFeatureFactory
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICCollectionHubKey
import com.instacart.client.collectionhub.ICCollectionHubNavigationEvent
import com.instacart.client.collectionhub.ICCollectionHubScreen
import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionCtaDelegateFactoryImpl
import com.instacart.client.collectionhub.coachmark.ICCollectionHubCoachmarkHandler
import com.instacart.client.collectionhub.impl.databinding.IcCollectionHubScreenBinding
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubPlacementHeaderDelegateFactoryImpl
import com.instacart.client.collectionhub.store.ICCollectionHubStoreImpl
import com.instacart.client.core.ICViewGroups
import com.instacart.client.globalhometabs.ICDealsTabFeatureFactory
import com.instacart.client.globalhometabs.ICPageInstance
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.rate.R
import com.instacart.client.routes.ICCollectionHubRouter
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentKey

internal class ICDealsTabFeatureFactoryImpl(
  private val mainComponent: ICMainComponent,
  private val router: ICMainRouter,
  private val activityStoreContext: ActivityStoreContext<ICMainActivity>,
  private val collectionHubRouter: ICCollectionHubRouter,
  private val appInfo: ICAppInfo
) : ICDealsTabFeatureFactory {
  private val featureFactory = ICCollectionHubFeatureFactory()

  override fun create(key: FragmentKey): ICTabFeature {
    // A new component is built on every create() call, so each tab feature gets its own graph and
    // its own formula provider instead of sharing one.
    val hubComponent = DaggerICCollectionHubFeatureFactory_Component(mainComponent)
    val componentDelegate = ICCollectionHubFeatureFactory.ComponentDelegate(hubComponent, hubComponent.iCCollectionHubFormulaProvider)
    // Each product is only shown for the first retailer it was seen with.
    val productRetailerMap = LinkedHashMap<String, String>()
    val input = ICCollectionHubFormula.Input(
      key = ICCollectionHubKey("deals_tab"),
      activityStoreContext = activityStoreContext,
      exit = { router.close(key) },
      onShowDebugInfo = if (appInfo.isDebugBuildVariant || appInfo.isBeta) {
        { debugInfo ->
          router.routeTo(ICAppRoute.DebugInfo(debugInfo.title, debugInfo.properties.mapValues { (_, value) -> value ?: "-" }))
        }
      } else {
        null
      },
      navigate = ::navigate,
      itemFilter = {
        val lastRetailer = productRetailerMap.get(it.productId)
        if (lastRetailer == null) {
          productRetailerMap.put(it.productId, it.retailerId)
          true
        } else if (lastRetailer != it.retailerId) {
          false
        } else {
          true
        }
      }
    )
    // The first argument is the observable built from the component's formula provider and the
    // input above. The second is a view factory that runs once for each parent it is given.
    return ICTabFeature(
      R.layout.toObservable(componentDelegate.formulaProvider.get(), input),
      { parent: ViewGroup ->
        val layout = ICViewGroups.inflate<View>(
          parent = parent,
          layoutRes = com.instacart.client.starmarket.R.layout.ic__collection_hub_screen
        )
        val hubBinding = IcCollectionHubScreenBinding.bind(layout)
        // The view reuses the component created in create(), so the screen's delegates come from
        // the same graph that backs the formula.
        val component = componentDelegate.component as DaggerICCollectionHubFeatureFactory_Component
        // ICPageInstance pairs the inflated root view with the screen's render function.
        ICPageInstance(layout, ICCollectionHubScreen(
            binding = hubBinding,
            factory = ICCollectionHubAdapterFactory(
              itemCardCarouselDelegateFactory = component.dependencies.itemCardCarouselDelegateFactory(),
              itemCardGridDelegateFactory = component.dependencies.itemCardGridDelegateFactory(),
              flashSaleSectionRowDelegateFactory = component.dependencies.flashSaleRowDelegateFactorry(),
              valuePropBannerDelegateFactory = component.dependencies.valuePropBannerDelegateFactory(),
              placementHeaderDelegateFactory = ICCollectionHubPlacementHeaderDelegateFactoryImpl(),
              childCollectionCtaDelegateFactory = ICCollectionHubChildCollectionCtaDelegateFactoryImpl(),
              trackableRowDelegateFactory = component.dependencies.trackableRowDelegateFactory()
            ),
            coachmarkHandler = ICCollectionHubCoachmarkHandler(
              store = ICCollectionHubStoreImpl(component.dependencies.context())
            )
          ).render
        )
      }
    )
  }

  fun navigateToCollection(slug: String) {
    collectionHubRouter.collectionSlug(slug)
  }

  /**
   * Always targets the DEALS tab of the main store. itemId is null for a plain storefront event
   * and carries the item's id for the compound events.
   */
  fun navigateToStorefront(collectionId: String?, itemId: String?, suppressOnLoadModal: Boolean) {
    collectionHubRouter.navigateToStorefront(
      false,
      ICMainStoreTab.Type.DEALS,
      collectionId,
      null,
      itemId,
      suppressOnLoadModal
    )
  }

  /**
   * Handles every hub navigation event. Each compound event issues its router calls in the order
   * its name lists them, always starting with the storefront.
   */
  private fun navigate(event: ICCollectionHubNavigationEvent) {
    when (event) {
      is ICCollectionHubNavigationEvent.ChangeLocation -> collectionHubRouter.navigateToChangeLocation()
      is ICCollectionHubNavigationEvent.Storefront -> navigateToStorefront(event.collectionId, null, event.suppressOnLoadModal)
      is ICCollectionHubNavigationEvent.StorefrontThenItemDetails -> {
        // The wrapped item's id goes to the storefront call before item details open for that same
        // item.
        navigateToStorefront(event.collectionId, event.item.item.id, event.suppressOnLoadModal)
        collectionHubRouter.navigateToItemDetails(event.item)
      }
      is ICCollectionHubNavigationEvent.StorefrontThenCollectionThenItemDetails -> {
        navigateToStorefront(event.collectionId, event.item.item.id, event.suppressOnLoadModal)
        navigateToCollection(event.slug)
        collectionHubRouter.navigateToItemDetails(event.item)
      }
      is ICCollectionHubNavigationEvent.StorefrontThenCollectionThenAddToCart -> {
        // For add-to-cart routes, the quick-add delegate's item id is passed to the storefront,
        // then the collection slug is opened, and only then is the delegate added to the cart.
        navigateToStorefront(event.collectionId, event.quickAddDelegate.item.id, event.suppressOnLoadModal)
        navigateToCollection(event.slug)
        collectionHubRouter.addToCart(event.quickAddDelegate)
      }
      is ICCollectionHubNavigationEvent.StorefrontThenAddToCart -> {
        navigateToStorefront(event.collectionId, event.quickAddDelegate.item.id, event.suppressOnLoadModal)
        collectionHubRouter.addToCart(event.quickAddDelegate)
      }
      is ICCollectionHubNavigationEvent.Url -> collectionHubRouter.link(event)
      is ICCollectionHubNavigationEvent.Collection -> navigateToCollection(event.slug)
      is ICCollectionHubNavigationEvent.CollectionHub -> collectionHubRouter.collectionHub(
        category = event.category,
        childCollectionSlug = event.childCollectionSlug
      )
    }
  }
}
