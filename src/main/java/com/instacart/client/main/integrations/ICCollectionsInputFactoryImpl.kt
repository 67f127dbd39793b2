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

/**
 * Builds formula inputs for every collection screen kind, sending all of their clicks through the
 * single main router.
 */
class ICCollectionsInputFactoryImpl(
    private val mainRouter: ICMainRouter
) : ICCollectionsInputFactory {

    /**
     * The departments-and-aisles screen gets the widest set of callbacks: shortcuts, topics,
     * subjects, brand campaigns and filters.
     */
    override fun create(aisles: ICCollectionsKey.DepartmentsAndAisles): ICCollectionsDepartmentsAndAislesFormula.Input {
        // Every search bar tap opens autosuggest with the STOREFRONT source, whichever collection
        // screen it came from.
        return ICCollectionsDepartmentsAndAislesFormula.Input(
            collectionSlug = aisles.collectionsSlug,
            onClickSearchBar = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT
                    )
                )
            },
            onClickShortcut = { dynamicSlug, title ->
                mainRouter.routeTo(
                    ICAppRoute.DynamicCollection(
                        dynamicSlug = dynamicSlug,
                        title = title
                    )
                )
            },
            onClickTopic = { subjectId ->
                mainRouter.routeTo(ICAppRoute.CollectionSubject(subjectId))
            },
            onClickSubject = { relativeUrl ->
                mainRouter.routeTo(ICAppRoute.BrowseContainer(path = relativeUrl))
            },
            onClickBrandCampaign = { routingData ->
                mainRouter.routeTo(
                    route = ICAppRoute.BrandPagesCampaign(
                        campaignSlug = routingData.campaignSlug,
                        interactionId = routingData.interactionId
                    )
                )
            },
            onItemSelected = { event ->
                mainRouter.onItemSelected(event)
            },
            onClickFilter = {
                mainRouter.routeTo(
                    key = ICSortFilterKey(
                        requestKey = it.requestKey,
                        selections = it.selections,
                        uiInput = it.uiInput
                    )
                )
            }
        )
    }

    /**
     * The shelf screen routes filters the same way as departments and aisles; the filter input's
     * uiInput becomes the sort filter placementId.
     */
    override fun create(shelf: ICCollectionsKey.Shelf): ICCollectionsShelfFormula.Input {
        return ICCollectionsShelfFormula.Input(
            collectionSlug = shelf.collectionsSlug,
            onClickFilter = {
                mainRouter.routeTo(
                    key = ICSortFilterKey(
                        requestKey = it.requestKey,
                        selections = it.selections,
                        uiInput = it.uiInput
                    )
                )
            },
            onClickSearchBar = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT
                    )
                )
            },
            onItemSelected = { event ->
                mainRouter.onItemSelected(event)
            }
        )
    }

    /**
     * The dynamic collection screen only needs a search bar and item selection; its title comes
     * from the key.
     */
    override fun create(dynamic: ICCollectionsKey.Dynamic): ICDynamicCollectionFormula.Input {
        return ICDynamicCollectionFormula.Input(
            title = dynamic.title,
            slug = dynamic.collectionsSlug,
            onClickSearchBar = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT
                    )
                )
            },
            onItemSelected = { event ->
                mainRouter.onItemSelected(event)
            }
        )
    }

    /**
     * The screen built from item ids passes the key's ids and title through unchanged.
     */
    override fun create(ids: ICCollectionsKey.FromIds): ICCollectionFromItemIdsFormula.Input {
        return ICCollectionFromItemIdsFormula.Input(
            ids = ids.ids,
            title = ids.title,
            onClickSearchBar = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT
                    )
                )
            },
            onItemSelected = { event ->
                mainRouter.onItemSelected(event)
            }
        )
    }
}
