/*
 * Turns the home layout, current city and express charity query results into one home response for
 * the bootstrap formula. It is an RxJava Function4, so the four inputs arrive as a single call.
 * The home layout state is checked first, then the city state. A loading or error state of either
 * one is returned as it is, and the analytics sections are built only when both hold content.
 * Every section carries the same load id, so its tracking events tie to one page load, and missing
 * optional layout modules become null sections or an empty map instead of failing.
 */
package com.instacart.client.home

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.categoryforward.ICCategoryForwardTrackingEvents
import com.instacart.client.expressusecases.publ.ExpressCharityToastQuery
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.toColor
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.home.categories.ICHomeCategory
import com.instacart.client.home.header.ICHeaderFormula
import com.instacart.client.home.itemforward.ICItemForwardTrackingEvents
import com.instacart.client.homenewstores.ICHomeNewStoresTrackingEvents
import com.instacart.client.homestartneworder.ICHomeStartNewOrderTrackingEvents
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateTrackingEvents
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.recipes.recipebox.ICRecipeBox
import com.instacart.design.atoms.Color
import com.instacart.design.icon.Icon
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function4

/**
 * The type parameters are erased, so the caller picks T1 to T4 and R. apply casts each argument to
 * its expected type and casts the whole result to R, so arguments passed in another order fail
 * with a ClassCastException.
 */
internal class ICHomeBootstrapLayoutEventsCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(private val formula: ICHomeBootstrapFormula) : Function4<T1, T2, T3, T4, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(loadId: T1, homeLayoutForCurrentLocationResult: T2, currentCityForCurrentLocationResult: T3, expressCharityQuery: T4): R {
    // These casts also smart-cast the parameters for the rest of the method. The type argument
    // inside UCT is not checked at runtime, so a UCT holding another data type fails only when its
    // value is read.
    expressCharityQuery as UCT<ExpressCharityToastQuery.Data>
    currentCityForCurrentLocationResult as UCT<CurrentCityQuery.Locality>
    homeLayoutForCurrentLocationResult as UCT<HomeLayoutQuery.Data>
    loadId as ICHomeLoadId
    // The layout is checked before the city. While the layout is loading, the loading state is
    // returned even if the city query has already failed, and the city result is not looked at.
    return when (val homeLayoutState = homeLayoutForCurrentLocationResult.asLceType()) {
      is Type.Loading.UnitType -> homeLayoutState
      is Type.Content -> {
        val homeLayoutData = homeLayoutState.value
        // This is reached only with layout content. A city loading or error state replaces the
        // whole result, so the layout content is dropped until the city content arrives.
        when (val cityContent = currentCityForCurrentLocationResult.asLceType()) {
          is Type.Loading.UnitType -> cityContent
          is Type.Content -> {
            val city = cityContent.value
            val home = homeLayoutData.viewLayout.globalHome

            // The header section has no load tracking. Its three buttons are ICElements with Unit
            // data, told apart only by their element_type detail, and the address button has no
            // detail at all.
            val headerSection =
              ICHeaderFormula.HeaderSection(
                data = homeLayoutData,
                accountMenuButton = ICElement(
                  data = Unit,
                  elementDetails = mapOf("element_type" to "account_menu"),
                ),
                addressManagementButton = ICElement(
                  data = Unit,
                ),
                cartButton = ICElement(
                  data = Unit,
                  elementDetails = mapOf("element_type" to "cart")
                ),
                props = ICSectionProps(
                  pageLoadId = loadId,
                  type = "header",
                  contentType = "header",
                  format = ICFormat.VERTICAL_SCROLL,
                  loadTracking = null,
                )
              )

            // There is one element per category filter, in layout order. An empty filter list
            // still gives a section, just with no elements.
            val categoryList = ICSection.List(
              props = ICSectionProps(
                pageLoadId = loadId,
                type = "filter",
                contentType = "filter",
                format = ICFormat.HORIZONTAL_SCROLL,
                // The filter section reports the home load itself
                loadTracking = TrackingEvent(name = "home.load", properties = ICGraphQLMapWrapper.EMPTY),
              ),
              elements = home.categoryFilterLists.mapIndexed { index, it ->
                ICElement(
                  data = ICHomeCategory(
                    categoryVariant = it.categoryVariant.orEmpty(),
                    categorySurfaceVariant = it.categorySurfaceVariant,
                    collectionHubVariant = it.collectionHubVariant,
                    label = it.labelString,
                    icon = it.iconImage.fragments.imageModel,
                    yourStoresTitleString = it.yourStoresTitleString.orEmpty(),
                    moreStoresTitleString = it.moreStoresTitleString.orEmpty(),
                    loadTrackingEvent = it.loadTrackingEvent?.fragments?.trackingEvent,
                    viewTrackingEvent = it.viewTrackingEvent?.fragments?.trackingEvent,
                    clickTrackingEvent = it.clickTrackingEvent?.fragments?.trackingEvent,
                    badge = it.badge?.run {
                      // Badge defaults work this way: a missing label gives empty text, a missing
                      // color gives Color.BRAND, and an icon is looked up only when a name is
                      // present.
                      ICHomeCategory.Badge(
                        text = badgeLabelString ?: "",
                        icon = badgeIconString?.let { iconName -> Icon.fromName(iconName) },
                        animation = badgeAnimationString,
                        color = badgeColor?.toColor() ?: Color.BRAND,
                      )
                    },
                  ),
                  elementDetails = buildMap<String, Any?> {
                    // The rank is the zero-based position in the layout list, so the third filter
                    // reports 2.
                    put("in_section_rank", index)
                    put("card_type", "filter")
                    // retailer_id is always put with a null value. category_surface below is added
                    // only when it is set, so the key is present for some filters and absent for
                    // others.
                    put("retailer_id", null)
                    // The raw categoryVariant goes in here and may be null, unlike the orEmpty
                    // value given to ICHomeCategory.
                    put("category_filter_type", it.categoryVariant)
                    put("filter_element_name", it.labelString)
                    // Only the exact variant "pickup" counts as a service filter. Any other
                    // variant, null included, gives category_filter.
                    put("filter_type", if (it.categoryVariant == "pickup") "service_filter" else "category_filter")
                    if (it.categorySurfaceVariant != null) {
                      put("category_surface", it.categorySurfaceVariant)
                    }
                  }
                )
              }
            )

            // This is null when the layout has no missing retailer module. Otherwise the raw
            // module itself becomes the element data, with its own load event as the section load
            // tracking.
            val missingRetailerSection = home.missingRetailer?.let {
              ICSection.Single(
                props = ICSectionProps(
                  pageLoadId = loadId,
                  type = "missing_retailer",
                  contentType = "missing_retailer",
                  format = ICFormat.VERTICAL_SCROLL,
                  loadTracking = it.loadTrackingEvent?.fragments?.trackingEvent
                ),
                element = ICElement(data = it),
              )
            }

            // The city name becomes the current location subtitle of the response.
            val cityString = city.viewSection.cityString

            // This is built only when the layout has a recipe box. The same load tracking event
            // feeds both the section props and the ICRecipeBox, and the action is always a label.
            val recipeBoxSection = home.recipeBox?.let {
              ICSection.Single(
                props = ICSectionProps(
                  pageLoadId = loadId,
                  type = "recipe_box",
                  contentType = "recipe_box",
                  loadTracking = it.loadTrackingEvent?.fragments?.trackingEvent,
                ),
                element = ICElement(
                  data = ICRecipeBox(
                    headerString = it.headerString,
                    action = ICRecipeBox.Action.Label(it.actionLabelString),
                    cardTitleFavoritesString = it.cardTitleFavoritesString,
                    cardTitlePurchasedString = it.cardTitlePurchasedString,
                    loadTrackingEvent = it.loadTrackingEvent?.fragments?.trackingEvent,
                    viewTrackingEvent = it.viewTrackingEvent?.fragments?.trackingEvent,
                    clickTrackingEvent = it.clickTrackingEvent?.fragments?.trackingEvent,
                  ),
                  elementDetails = mapOf("element_type" to "recipe_box")
                )
              )
            }
            // The map is keyed by categoryString, which also serves as each section's content
            // type. If two category lists share a string, associate keeps the last one. A missing
            // module or list gives an empty map, not null.
            val categoryForwardData = home.categoryForwardModule?.categoryForwardCategoryLists?.associate {
              it.categoryString to ICSection.Single(
                props = ICSectionProps(
                  pageLoadId = loadId,
                  type = "hub_category_module",
                  contentType = it.categoryString,
                  loadTracking = it.loadTrackingEvent?.fragments?.trackingEvent,
                ),
                element = ICElement(
                  data = ICCategoryForwardTrackingEvents(
                    loadTrackingEvent = it.loadTrackingEvent?.fragments?.trackingEvent,
                    viewTrackingEvent = it.viewTrackingEvent?.fragments?.trackingEvent,
                    clickTrackingEvent = it.clickTrackingEvent?.fragments?.trackingEvent,
                  )
                )
              )
            }.orEmpty()

            // Each store forward section is null when its own module or the whole
            // storeForwardModules is missing. Each one copies the module's load, view and click
            // events into its tracking-events data.
            val newStoresData = home.storeForwardModules?.newStores?.let {
              ICSection.Single(
                props = ICSectionProps(
                  pageLoadId = loadId,
                  type = "new_stores",
                  contentType = "new_stores",
                  loadTracking = it.loadTrackingEvent?.fragments?.trackingEvent,
                ),
                element = ICElement(
                  data = ICHomeNewStoresTrackingEvents(
                    loadTrackingEvent = it.loadTrackingEvent?.fragments?.trackingEvent,
                    viewTrackingEvent = it.viewTrackingEvent?.fragments?.trackingEvent,
                    clickTrackingEvent = it.clickTrackingEvent?.fragments?.trackingEvent,
                  ),
                )
              )
            }
            // Start a new order follows the same pattern, with its own type and tracking-events
            // class.
            val startNewOrderData = home.storeForwardModules?.startANewOrder?.let {
              ICSection.Single(
                props = ICSectionProps(
                  pageLoadId = loadId,
                  type = "start_new_order",
                  contentType = "start_new_order",
                  loadTracking = it.loadTrackingEvent?.fragments?.trackingEvent,
                ),
                element = ICElement(
                  data = ICHomeStartNewOrderTrackingEvents(
                    loadTrackingEvent = it.loadTrackingEvent?.fragments?.trackingEvent,
                    viewTrackingEvent = it.viewTrackingEvent?.fragments?.trackingEvent,
                    clickTrackingEvent = it.clickTrackingEvent?.fragments?.trackingEvent,
                  ),
                )
              )
            }
            // Stores open late follows the same pattern as well. Its section stays null unless
            // that module is present.
            val storesOpenLateData = home.storeForwardModules?.storesOpenLate?.let {
              ICSection.Single(
                props = ICSectionProps(
                  pageLoadId = loadId,
                  type = "stores_open_late",
                  contentType = "stores_open_late",
                  loadTracking = it.loadTrackingEvent?.fragments?.trackingEvent,
                ),
                element = ICElement(
                  data = ICHomeStoresOpenLateTrackingEvents(
                    loadTrackingEvent = it.loadTrackingEvent?.fragments?.trackingEvent,
                    viewTrackingEvent = it.viewTrackingEvent?.fragments?.trackingEvent,
                    clickTrackingEvent = it.clickTrackingEvent?.fragments?.trackingEvent,
                  ),
                )
              )
            }

            // Item forward has the same shape but reads from the top-level itemForwardModule
            // instead of the store forward modules.
            val itemForwardData = home.itemForwardModule?.let {
              ICSection.Single(
                props = ICSectionProps(
                  pageLoadId = loadId,
                  type = "item_forward",
                  contentType = "item_forward",
                  loadTracking = it.loadTrackingEvent?.fragments?.trackingEvent,
                ),
                element = ICElement(
                  data = ICItemForwardTrackingEvents(
                    loadTrackingEvent = it.loadTrackingEvent?.fragments?.trackingEvent,
                    viewTrackingEvent = it.viewTrackingEvent?.fragments?.trackingEvent,
                    clickTrackingEvent = it.clickTrackingEvent?.fragments?.trackingEvent,
                  )
                )
              )
            }

            // The charity toast never holds back the response. Whatever state its query is in, the
            // value from contentOrNull is passed through, so the home response appears as soon as
            // the layout and the city both have content.
            Type.Content(
              ICHomeBootstrapFormula.HomeResponse(
                loadId = loadId,
                home = home,
                headerSection = headerSection,
                categoryFilterSection = categoryList,
                missingRetailerSection = missingRetailerSection,
                currentLocationSubtitle = cityString,
                recipeBoxSection = recipeBoxSection,
                categoryForwardData = categoryForwardData,
                newStoresData = newStoresData,
                startANewOrderData = startNewOrderData,
                storesOpenLateData = storesOpenLateData,
                expressCharityToastResult = expressCharityQuery.contentOrNull(),
                itemForwardData = itemForwardData,
              )
            )
          }
          is Type.Error.ThrowableType -> cityContent
          else -> error("this should not happen: $cityContent")
        }
      }
      is Type.Error.ThrowableType -> homeLayoutState
      else -> error("this should not happen: $homeLayoutState")
    } as R
  }
}
