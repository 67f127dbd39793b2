/*
 * Builds the section for an item list module, choosing between a static carousel fed by the items
 * already in the module data and an async carousel that loads its items through the module's data
 * path. Both branches build a header, an optional placement and a carousel render model around a
 * data manager, then join three delegates into one Section. The saved-state provider reads the
 * live carousel only when its state is asked for, and createType looks up previously saved state
 * before building the manager, so a restore can resume.
 */
package com.instacart.client.containeritem.modules.items

import android.os.Parcelable
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.containeritem.modules.ICModuleDataRequestKey
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.containeritem.modules.items.core.ICItemManagerFactory
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICPrefetchable
import com.instacart.client.modules.sections.ICStateful
import com.instacart.client.modules.views.ICGeneralRowFactory
import io.reactivex.rxjava3.core.Observable

class ICItemsListSectionProviderImpl(
    val dataManagerFactory: ICItemManagerFactory,
    val headerFactory: ICItemSectionHeaderFactory,
    val placementFactory: ICItemPlacementFactory,
    val configurationProvider: ConfigurationProvider,
    val actionHandlerFactory: ICModuleActionRouterFactory,
    val sectionFactory: SectionFactory,
    val sectionDecorator: ICItemsListSectionProviderDecorator,
    val itemFeatureFlags: ICItemFeatureFlags
): ICItemsListSectionProvider {

    override fun createType(module: ICComputedModule<ICItemModuleData>): ICModuleSection {
        val data = module.data
        val router = actionHandlerFactory.createRouter(module)
        val headerSection = headerFactory.createHeader(module.data, router, itemFeatureFlags.isIdsEnabled)
        val headerPlacement = module.data.placement?.let { placementFactory.create(it) }
        // Uses the header label when a header with a label exists, else the module id, then
        // appends the cache key; a label "Deals" with cache key "c1" gives "Deals-c1".
        val contentKey = "${headerSection?.label ?: module.module.id}-${module.cacheKey}"
        // A null or blank async data path selects the static branch, so the non-null assertion in
        // the async branch cannot fail.
        return if (module.module.asyncDataPath.isNullOrBlank()) {
            val savedModuleState = configurationProvider.savedStates.getSavedModuleState(module.id, Parcelable::class.java)
            // Missing items become an empty list, which makes the carousel empty and leads
            // createSection to hide the whole section.
            val dataManager = dataManagerFactory.static(module, data.items ?: emptyList())
            val carouselSection = ICItemCarouselRenderModel(
                key = contentKey,
                manager = dataManager,
                listState = savedModuleState
            )
            val forwardedSavedStateProvider = object : ICStateful {
                override val stateKey: String
                    get() = module.module.id

                // Evaluated when state is saved; copying the live carousel state into listState
                // first keeps the saved position current, and with no provider attached the last
                // stored listState is returned.
                override val state: Any? get() {
                    // Refresh the list state from the live carousel before saving it.
                    val carouselStateProvider = carouselSection.carouselStateProvider
                    if (carouselStateProvider != null) {
                        carouselSection.listState = carouselStateProvider.invoke() as Parcelable?
                    }
                    return carouselSection.listState
                }
            }
            Section(
                sectionFactory.createSection(headerSection, headerPlacement, carouselSection, sectionDecorator),
                forwardedSavedStateProvider,
                carouselSection
            )
        } else {
            // Two keys are equal only when data path, cache key, page size and query params all
            // match.
            val requestKey = ICModuleDataRequestKey(
                dataPath = module.module.asyncDataPath!!,
                cacheKey = module.cacheKey,
                itemsPerRequest = 10,
                queryParams = data.queryParams
            )
            val savedModuleState = configurationProvider.savedStates.getSavedModuleState(module.module.id, ICItemListConfiguration::class.java)
            // Saved data and view state are reused only for an identical request key; a changed
            // cache key or query params discards both and starts from an empty collection with no
            // view state.
            val configuration = if (savedModuleState != null && savedModuleState.data.requestKey == requestKey) {
                savedModuleState
            } else {
                ICItemListConfiguration(
                    data = ICItemCollectionData(requestKey),
                    viewState = null
                )
            }
            val dataManager = dataManagerFactory.async(
                module = module,
                data = configuration.data,
                isPaginationEnabled = data.isPaginationEnabled
            )
            val carouselSection = ICItemCarouselRenderModel(
                key = contentKey,
                manager = dataManager,
                listState = configuration.viewState
            )
            val forwardedSavedStateProvider = object : ICStateful {
                override val stateKey: String
                    get() = module.module.id

                override val state: Any? get() {
                    // Refresh the list state from the live carousel before saving it.
                    val carouselStateProvider = carouselSection.carouselStateProvider
                    if (carouselStateProvider != null) {
                        carouselSection.listState = carouselStateProvider.invoke() as Parcelable?
                    }
                    // Saves the manager's loaded data together with the view state so the
                    // request-key check above can restore both after recreation.
                    return ICItemListConfiguration(
                        data = dataManager.data,
                        viewState = carouselSection.listState
                    )
                }
            }
            Section(
                sectionFactory.createSection(headerSection, headerPlacement, carouselSection, sectionDecorator),
                forwardedSavedStateProvider,
                carouselSection
            )
        }
    }

    class SectionFactory(
        val rowFactory: ICGeneralRowFactory,
        val accessibilityManager: ICAccessibilityManager
    ) {
        fun createSection(
            headerModel: ICItemSectionHeaderRenderModel?,
            headerPlacement: ICItemPlacementRenderModel?,
            carouselModel: ICItemCarouselRenderModel,
            sectionDecorator: ICItemsListSectionProviderDecorator
        ): ICModuleSection {
            // A header whose label is null or blank is dropped, so the decorator receives null for
            // both headerless and missing headers.
            val modifiedHeader = when {
                headerModel == null -> null
                headerModel.label.isNullOrBlank() -> null // headerless
                else -> headerModel
            }
            val rows = sectionDecorator.decorate(rowFactory, modifiedHeader, headerPlacement, carouselModel)
            // The carousel model has no header-hidden signal, so every decorated row is shown
            // unless the carousel is empty, which hides the whole section, header included.
            return ICModuleSection.fromObservable(
                carouselModel.isEmpty().map { carouselIsEmpty ->
                    if (carouselIsEmpty) emptyList() else rows
                }
            )
        }
    }

    /**
     * Holds the saved module states that createType reads in both branches.
     */
    class ConfigurationProvider(val savedStates: ICModuleSavedStates)

    /**
     * Kotlin interface delegation forwards rows to the built section, saving to the state provider
     * and prefetching to the carousel model, so one object serves all three roles.
     */
    class Section(
        section: ICModuleSection,
        savedStateProvider: ICStateful,
        prefetchable: ICPrefetchable
    ) : ICModuleSection by section, ICStateful by savedStateProvider, ICPrefetchable by prefetchable
}
