/*
 * Builds the input objects for four kinds of collection screens from their keys. Each input's
 * callbacks route through the one main router. Every variant sends search to storefront-sourced
 * autosuggest and sends item taps to onItemSelected. Only the departments-and-aisles and shelf
 * variants also handle filter taps. Of these, departments-and-aisles alone can also open dynamic
 * aisles, collection subjects, browse containers and brand campaigns. The factory holds no state
 * of its own, so every callback runs against mainRouter when it fires, not when the input is
 * built.
 */
package com.instacart.client.main.integrations

import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.collections.ICCollectionFromItemIdsFormula
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.collections.ICCollectionsInputFactory
import com.instacart.client.collections.ICCollectionsKey
import com.instacart.client.collections.ICCollectionsShelfFormula
import com.instacart.client.collections.ICDynamicCollectionFormula
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.sortfilter.ICSortFilterKey

class ICCollectionsInputFactoryImpl(
    private val mainRouter: ICMainRouter
) : ICCollectionsInputFactory {

    /**
     * The richest variant: besides search, items and filters, it routes to dynamic aisles,
     * subjects, containers and brand campaigns.
     */
    override fun create(aisles: ICCollectionsKey.DepartmentsAndAisles): ICCollectionsDepartmentsAndAislesFormula.Input {
        return ICCollectionsDepartmentsAndAislesFormula.Input(
            slug = aisles.collectionsSlug,
            navigateToSearch = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT
                    )
                )
            },
            navigateToDynamicAisle = { dynamicSlug, title ->
                mainRouter.routeTo(
                    ICAppRoute.DynamicCollection(
                        dynamicSlug = dynamicSlug,
                        title = title
                    )
                )
            },
            navigateToCollectionSubject = { subjectId ->
                mainRouter.routeTo(ICAppRoute.CollectionSubject(subjectId))
            },
            navigateToContainer = { relativeUrl ->
                mainRouter.routeTo(ICAppRoute.BrowseContainer(path = relativeUrl))
            },
            navigateToBrandCampaign = { routingData ->
                mainRouter.routeTo(
                    route = ICAppRoute.BrandPagesCampaign(
                        campaignSlug = routingData.campaignSlug,
                        interactionId = routingData.interactionId.orEmpty()
                    )
                )
            },
            navigateToItem = { event ->
                mainRouter.onItemSelected(event)
            },
            onFilterClick = {
                // A filter tap without its sort-filter UI has no screen to open.
                it.uiInput?.let { uiInput ->
                    mainRouter.routeTo(
                        key = ICSortFilterKey(
                            requestKey = it.requestKey,
                            selections = it.selections,
                            uiInput = uiInput
                        )
                    )
                }
            }
        )
    }

    /**
     * Only the slug is carried over from the key. The callbacks repeat the aisles variant's
     * filter, search and item handling, so a change there may need to be made here too.
     */
    override fun create(shelf: ICCollectionsKey.Shelf): ICCollectionsShelfFormula.Input {
        return ICCollectionsShelfFormula.Input(
            slug = shelf.collectionsSlug,
            onFilterClick = {
                // A filter tap without its sort-filter UI has no screen to open.
                it.uiInput?.let { uiInput ->
                    mainRouter.routeTo(
                        key = ICSortFilterKey(
                            requestKey = it.requestKey,
                            selections = it.selections,
                            uiInput = uiInput
                        )
                    )
                }
            },
            navigateToSearch = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT
                    )
                )
            },
            navigateToItem = { event ->
                mainRouter.onItemSelected(event)
            }
        )
    }

    /**
     * Title and slug come from the key. There is no filter callback, so this screen can only
     * search or open items.
     */
    override fun create(dynamic: ICCollectionsKey.Dynamic): ICDynamicCollectionFormula.Input {
        return ICDynamicCollectionFormula.Input(
            title = dynamic.title,
            slug = dynamic.collectionsSlug,
            navigateToSearch = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT
                    )
                )
            },
            navigateToItem = { event ->
                mainRouter.onItemSelected(event)
            }
        )
    }

    /**
     * Carries the key's id list and title through unchanged. Navigation is limited to search and
     * item selection, the same as the dynamic variant.
     */
    override fun create(ids: ICCollectionsKey.FromIds): ICCollectionFromItemIdsFormula.Input {
        return ICCollectionFromItemIdsFormula.Input(
            ids = ids.ids,
            title = ids.title,
            navigateToSearch = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT
                    )
                )
            },
            navigateToItem = { event ->
                mainRouter.onItemSelected(event)
            }
        )
    }
}
