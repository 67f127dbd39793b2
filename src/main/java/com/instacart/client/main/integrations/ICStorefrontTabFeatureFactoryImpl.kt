/*
 * Builds the storefront page for the main store tab pager. create starts a new storefront DI
 * component and combines the header visual-refresh flag stream with the tooltip text stream. From
 * each combined value it builds a router and a formula input. The formula from that component
 * turns the inputs into the output stream given to the tab feature. The feature's view factory
 * later inflates and binds the screen, reading its adapter factory from the same component, so the
 * view and the formula share one storefront graph per page.
 */
package com.instacart.client.main.integrations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.storefront.impl.databinding.IcStorefrontScreenBinding
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.ICMainStoreFeatureFlagUseCase
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.mainstore.integration.ICStorefrontTabFeatureFactory
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.retailerinfo.ICRetailerInfoContract
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.client.storefront.DaggerICStorefrontDI_Component
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.storefront.ICGetStorefrontTooltipUseCase
import com.instacart.client.storefront.ICStorefrontDI
import com.instacart.client.storefront.ICStorefrontFormula
import com.instacart.client.storefront.ICStorefrontRenderModel
import com.instacart.client.storefront.ICStorefrontScreen
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.Listener
import io.reactivex.rxjava3.core.Observable
import java.util.Objects
import com.instacart.formula.rxjava3.toObservable

/**
 * Holds the main-level collaborators used by every page it creates. Each create call builds its
 * own storefront component, so pages created separately never share a storefront graph.
 */
class ICStorefrontTabFeatureFactoryImpl(
  val component: ICMainComponent,
  val effectRelay: ICMainEffectRelay,
  val mainRouter: ICMainRouter,
  val mainStoreFeatureFlagUseCase: ICMainStoreFeatureFlagUseCase,
  val getStorefrontTooltipUseCase: ICGetStorefrontTooltipUseCase
) : ICStorefrontTabFeatureFactory {

  override fun create(contract: ICTabContract, configuration: ICStorefrontTabFeatureFactory.Configuration): ICTabPageFeature {
    // Wraps the configuration's transition callback so the storefront component can report header
    // transition updates back to the caller.
    val transitionListener = Listener<ICStorefrontTransitionUpdate>(configuration.transitionListener)
    val storefrontComponent = DaggerICStorefrontDI_Component(component, Listener(transitionListener))
    // The delegate pairs the component with its formula provider; the output stream below reads
    // the provider, and the view factory casts the component back to reach its dependencies.
    val delegate = ICStorefrontDI.ComponentDelegate(
      storefrontComponent,
      storefrontComponent.iCStorefrontFormulaProvider
    )
    // The tooltip comes from the first bundle only, so later bundle changes never refresh it. A
    // tooltip failure falls back to an empty text and never terminates the input stream.
    val tooltip = getStorefrontTooltipUseCase.tooltipText()
    // combineLatest emits nothing until both the flag stream and the tooltip stream have emitted
    // once, then re-emits on each later value from either. For example, a flag of true and a
    // tooltip of "" give (true, ""); a later flag of false gives (false, "").
    val input = Observable.combineLatest(
      mainStoreFeatureFlagUseCase.storefrontHeaderVisualRefreshVariantEnabled(),
      tooltip,
      { isFeatureFlagEnabled: Boolean, tooltipText: String -> isFeatureFlagEnabled to tooltipText })
      .map { result ->
        val mainRouter = mainRouter
        // The router is rebuilt for every combined value. Its callbacks capture only mainRouter
        // and configuration, never the emitted pair, so each rebuilt router routes the same way.
        val router = ICStorefrontRouter(
            onAction = mainRouter.actionRouter::route,
            navigateToAddressManagement = { mainRouter.routeTo(ICAddressManagementKey("storefront")) },
            navigateToBrowseContainer = { path ->
              mainRouter.routeTo(
                route = ICAppRoute.BrowseContainer(
                  path = path
                )
              )
            },
            navigateToCollection = { slug ->
              configuration.navigateToCollection.invoke(slug)
            },
            navigateToCollectionSubject = { subjectId ->
              mainRouter.routeTo(
                route = ICAppRoute.CollectionSubject(subjectId)
              )
            },
            navigateToPickupLocationChooser = { path ->
              mainRouter.routeTo(
                route = ICAppRoute.PickupLocationChooser(path)
              )
            },
            // Product links are ignored on the storefront tab.
            navigateToProduct = { productId -> },
            navigateToItemDetails = mainRouter::onItemSelected,
            navigateToRetailerInfo = { action ->
              // Without a retailer there is no info page to open.
              val retailer = action.retailer
              if (retailer != null) {
                // The path comes from the retailer slug: a slug of "abc" gives
                // "abc/next_gen/retailer_information/about". A missing initial tab falls back to
                // ICRetailerInfoTab.DEFAULT.
                mainRouter.routeTo(
                  ICRetailerInfoContract(
                    retailer.slug + "/next_gen/retailer_information/about",
                    action.queryParams,
                    action.initialTab ?: ICRetailerInfoTab.DEFAULT,
                    "retailer info",
                    com.instacart.client.starmarket.R.layout.ic__retailer_info_container
                  )
                )
              }
            },
            navigateToSearch = {
              mainRouter.routeTo(ICAppRoute.AutosuggestSearch(ICAutosuggestSource.STOREFRONT))
            },
            navigateToSearchResults = { searchTerm ->
              mainRouter.routeTo(route = ICAppRoute.SearchResults(searchTerm, autosuggestSource = ICAutosuggestSource.STOREFRONT,))
            },
            navigateToYourItems = {
              mainRouter.routeTo(route = ICAppRoute.StorefrontTab(tab = ICMainStoreTab.Type.MY_ITEMS))
            },
            navigateToBrandCampaign = { routingData ->
              mainRouter.routeTo(
                route = ICAppRoute.BrandPagesCampaign(
                  campaignSlug = routingData.campaignSlug,
                  interactionId = routingData.interactionId.orEmpty()
                )
              )
            },
            navigateToUrl = { url ->
              mainRouter.openUrl(url)
            },
            navigateToChooseRetailer = {
              mainRouter.routeTo(ICStoreChooserPickupContract())
            },
            navigateToLoyaltyTray = {
              mainRouter.routeTo(ICAppRoute.LoyaltyCardModal(it))
            },
            navigateToFullScreenVideo = { videoUrl, playbackLocation ->
              mainRouter.routeTo(ICAppRoute.FullScreenVideo(videoUrl, playbackLocation))
            },
            navigateToYourRecipes = { event ->
              mainRouter.routeTo(
                ICAppRoute.YourRecipes(
                  event.tab,
                  ICPathSurface.STOREFRONT.surfaceName,
                  event.retailerId,
                  event.inventoryToken,
                  false
                )
              )
            },
            navigateToRecipeDetails = { event ->
              mainRouter.routeTo(
                ICAppRoute.RecipeDetails(
                  ICRecipeLaunchType.InternallyLaunched(
                    event.recipeId,
                    event.retailerId,
                    event.inventoryToken,
                    false,
                    ICPathSurface.STOREFRONT.surfaceName,
                    event.hostPageId,
                    event.elementId,
                    null
                  )
                )
              )
            }
          )
        // Arguments are positional, so their order must match Input's constructor. A bundle change
        // forwards only its params to the effect relay. The pair's first value is the feature flag
        // and its second is the tooltip text.
        ICStorefrontFormula.Input(
          { effectRelay.changeBundle(it.params) },
          effectRelay::openNavigationDrawer,
          configuration.close,
          router,
          result.first,
          configuration.params,
          result.second
        )
      }

    // Turns the formula and the input stream into the stream that drives the page; each new Input
    // built above reaches the formula through this stream.
    val output = delegate.formulaProvider.get().toObservable(input)
    // The view factory runs separately from create and receives the container it will live in.
    // Inflating with attachToRoot false returns the layout itself and leaves attaching it to the
    // caller.
    return ICTabPageFeature(contract, output) { container: ViewGroup ->
      val view = LayoutInflater.from(container.context)
        .inflate(com.instacart.client.starmarket.R.layout.ic__storefront_screen, container, false)
      // Bind the screen views by hand; a missing view fails with its resource name.
      val list: RecyclerView? = ViewBindings.findChildViewById(
        view,
        com.instacart.client.starmarket.R.id.ic__storefront_screen_list
      )
      // The anchor is looked up only when the list exists, so a missing list is the one reported
      // even if both views are absent.
      val toastAnchor: View? = if (list != null) {
        ViewBindings.findChildViewById(
          view,
          com.instacart.client.starmarket.R.id.ic__storefront_screen_toast_bottom_anchor_view
        )
      } else {
        null
      }
      // Either view missing aborts binding. The message names the list when both are gone,
      // otherwise the anchor; for example, a layout with a list but no anchor reports the anchor's
      // resource name.
      if (list == null || toastAnchor == null) {
        val missingId = if (list == null) {
          com.instacart.client.starmarket.R.id.ic__storefront_screen_list
        } else {
          com.instacart.client.starmarket.R.id.ic__storefront_screen_toast_bottom_anchor_view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      // The inflated root must be an ICTopNavigationLayout; any other root type makes this cast
      // throw ClassCastException.
      val layout = view as ICTopNavigationLayout
      val binding = IcStorefrontScreenBinding(layout, list, layout, toastAnchor)
      // The adapter factory comes from the storefront component created in create. A null result
      // throws NullPointerException with the given message instead of reaching the screen.
      val adapterFactory = Objects.requireNonNull(
        (delegate.component as DaggerICStorefrontDI_Component).dependencies.storefrontAdapterFactory(),
        "Cannot return null from a non-@Nullable component method"
      )
      val screen = ICStorefrontScreen(binding, adapterFactory)
      // The page instance exposes the screen's root view, its render function for each render
      // model, and scrollToTop so the pager can reset the list.
      ICTabPageInstance<ICStorefrontRenderModel>(screen.rootView, screen.render, screen::scrollToTop)
    }
  }
}
