/*
 * Builds the section providers for one computed item-detail container on behalf of
 * ICItemDetailContainerFormula, which calls it once per container through createSectionProviders.
 * It first picks the module saved states and module caches that belong to the container's key. It
 * then configures the formula's item-detail DI builder and wraps the resulting formulas, plus a
 * few built here, as providers keyed by module type. Routers and callbacks handed to those
 * formulas push events back into the formula's relays, which the formula folds into its render
 * model. The grid factory receives the providers along with the container and returns the result.
 */
package com.instacart.client.itemdetail.container

import androidx.collection.ArraySet
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.containers.grid.saveState
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.itemFeatureFlags
import com.instacart.client.modules.ICModuleCaches
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.items.details.ICArePriceUpdatesEnabledFlag
import com.instacart.client.modules.items.details.ICImageCarouselPlaceholder
import com.instacart.client.modules.items.details.ICItemDetailFormula
import com.instacart.client.modules.items.details.ICItemDetailImageCarouselSectionProvider
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormula
import com.instacart.client.modules.items.details.condenseditems.ICItemsListDenseModuleFormula
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.ICSectionProviderDefinition
import com.instacart.client.modules.sections.toSectionProvider
import com.instacart.client.ui.disclaimer.ICDisclaimerSectionProvider
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormula

/**
 * Holds no state of its own: every read and write goes to the receiving formula's public fields,
 * relays and injected factories, so those lateinit fields must be set before invoke runs.
 */
internal class ContainerEventReducer(
    private val receiver: ICItemDetailContainerFormula
) : (ICItemDetailContainerFormula.Input, ICComputedContainer<ICLoggedInAppConfiguration>) -> ICModuleSectionProviders {

    override fun invoke(input: ICItemDetailContainerFormula.Input, container: ICComputedContainer<ICLoggedInAppConfiguration>): ICModuleSectionProviders {
        val context = container.params.context
        // Hoisted states from the last render model win and are paired with this container's key,
        // so the persisted pair is consulted only when there are none. Either way the states are
        // used only if their key matches, else EMPTY. Example: no hoisted states, a persisted pair
        // for key A and container key B give EMPTY.
        val moduleSavedStates = (receiver.savedStates()
            ?.let { states -> container.key to states.saveState() }
            // prefer latest instead of persisted
            ?: receiver.moduleStates)
            ?.takeIf { it.first == container.key }
            ?.second
            ?: ICModuleSavedStates.EMPTY

        // Caches are reused only for the same container key. For a new key a fresh ICModuleCaches
        // replaces the formula's field, so later calls for that key reuse it, and the subcomponent
        // and ratings formula below get the same instance.
        val moduleCaches = receiver.moduleCaches.takeIf { it?.key == container.key } ?: ICModuleCaches(container.key)
            .also { receiver.moduleCaches = it }

        // Null when the transition cache has no entry for this item; the bitmap, or null, becomes
        // the image carousel placeholder.
        val itemBitmap = receiver.itemDetailCache.get(input.itemId)?.bitmap

        // One instance goes both into the subcomponent and into the product attributes provider
        // below, so the two work with the same formula.
        val productAttributeModuleFormula = receiver.productAttributeModuleFormulaFactory.create(moduleCaches.key)
        val onNavigateToUrl: (String) -> Unit = { url ->
            receiver.actionRouter.route(ICAction("navigate_to_url", ICNavigateToUrlData(url)))
        }
        // The builder is a field of the formula and is reconfigured on every call; each setter
        // here runs again before build(), so values set for an earlier container are replaced.
        val subcomponent = receiver.itemDetailSectionBuilder
            .moduleCaches(moduleCaches)
            .productAttributeModuleFormula(productAttributeModuleFormula)
            .carouselVisibilityEvents(receiver.visibilityEvents)
            .carouselRouter(
                ICItemDetailImageCarouselSectionProvider.Router(
                    onImageCarouselEvent = input.onImageCarouselEvent,
                    onImageLoaded = { receiver.imageLoadedStream.accept(it) }
                )
            )
            .itemDetailsRouter(
                ICItemDetailFormula.Router(
                    onAddToExistingOrderDeliverySelected = receiver.onAddToExistingOrderSelected,
                    onNavigateToUrl = onNavigateToUrl,
                    routeAction = { receiver.actionRouter.route(it) }
                )
            )
            .actionRouter(receiver.actionRouter)
            .selectedQuantityEvents(receiver.selectedQtyEvents)
            .priceUpdateFlag(ICArePriceUpdatesEnabledFlag(receiver.arePriceUpdatesEnabled))
            .imageCarouselPlaceholder(ICImageCarouselPlaceholder(itemBitmap))
            .itemFeatureFlags(
                ICItemFeatureFlags(
                    isQuantityTypeToggleAllowed = context.itemFeatureFlags().isQuantityTypeToggleAllowed,
                    isIdsEnabled = receiver.isIdsEnabled
                )
            )
            .build()
        val itemDetailFormula = subcomponent.itemDetailFormula()
        // Variant picks go first to itemVariantChangedStream, which the formula folds into its
        // render model, and then to the caller. scrollToRatings sends the ratings type to
        // scrollToModuleTypeStream, which ModuleScrollIntentMapper turns into a scroll intent when
        // that module is present.
        val itemDetailInput = ICItemDetailFormula.Input(
            onDialog = { receiver.dialogStream.accept(it) },
            onReplaceItemDetailsContainer = { receiver.onReplaceItemContainerSelected(ICReplaceItemContainerEvent(it)) },
            onItemVariantChanged = { itemData ->
                receiver.itemVariantChangedStream.accept(itemData)
                input.onItemVariantChanged(itemData)
            },
            scrollToRatings = {
                receiver.scrollToModuleTypeStream.accept(ICModules.TYPE_ITEM_RATINGS_REVIEWS)
            }
        )
        // ArraySet drops definitions equal to one already added and keeps its own hash order, so
        // the list passed on below need not follow the order of these add calls.
        val providers = ArraySet<ICSectionProviderDefinition<*>>(0)
            .apply {
                add(ICSectionProviderDefinition(
                    ICModules.TYPE_ITEM_DETAILS,
                    itemDetailFormula.toSectionProvider(itemDetailInput)
                ))
                // Built fresh on every call from formula fields and the container's logged-in
                // configuration, unlike the tab and rating formulas, which come from the
                // subcomponent.
                add(ICSectionProviderDefinition(
                    ICModules.TYPE_ITEMS_LIST_DENSE,
                    ICItemsListDenseModuleFormula(
                        moduleDataService = receiver.moduleDataService,
                        itemManagerFactory = receiver.itemManagerFactory,
                        loggedInAppConfig = context,
                        actionRouter = receiver.actionRouter,
                        isIdsEnabled = receiver.isIdsEnabled
                    ).toSectionProvider()
                ))
                add(ICSectionProviderDefinition(
                    ICModules.TYPE_PRODUCT_ATTRIBUTES,
                    productAttributeModuleFormula.toSectionProvider(
                        ICProductAttributeModuleFormula.Input(
                            asCard = true,
                            itemVariantStream = receiver.itemVariantChangedStream
                        )
                    )
                ))
                add(ICSectionProviderDefinition(
                    ICModules.TYPE_DISCLAIMER,
                    ICDisclaimerSectionProvider(receiver.isIdsEnabled)
                ))
                add(ICSectionProviderDefinition(
                    ICModules.TYPE_ITEM_DETAIL_TABS,
                    subcomponent.itemDetailTabModuleFormula().toSectionProvider()
                ))
                add(ICSectionProviderDefinition(
                    ICModules.TYPE_ITEM_DETAILS_WINE_RATING_DESCRIPTION,
                    subcomponent.itemDetailRatingDescriptionModuleFormula().toSectionProvider()
                ))
                // The ratings formula gets the same module caches as the subcomponent; showing
                // more reviews does nothing when the optional callback is null.
                add(ICSectionProviderDefinition(
                    ICModules.TYPE_ITEM_RATINGS_REVIEWS,
                    subcomponent.itemRatingsReviewsModuleFormulaFactory().create(
                        moduleCaches
                    ).toSectionProvider(
                        ICItemRatingsReviewsModuleFormula.Input(
                            showMoreReviews = { id ->
                                receiver.itemModuleCallbacks.onShowAllProductReviewsSelected?.invoke(id)
                            },
                            showDialog = {
                                receiver.dialogStream.accept(it)
                            }
                        )
                    )
                ))
            }
        // This local shadows the invoke parameter named input, which is not read after this point;
        // it bundles the container, saved states, providers and callbacks for the grid factory.
        val input = ICContainerGridSectionFactory.Configuration(
            content = container,
            moduleSavedStates = moduleSavedStates,
            itemModuleCallbacks = receiver.itemModuleCallbacks,
            additionalProviders = providers.toList(),
            view = object : ICContainerGridSectionFactory.Router {
                override fun onSearchOriginalTermSelected(action: ICAction) {
                    // no op
                }
            },
            actionRouter = receiver.actionRouter,
            itemFeatureFlags = ICItemFeatureFlags(
                isQuantityTypeToggleAllowed = context.itemFeatureFlags().isQuantityTypeToggleAllowed,
                isIdsEnabled = receiver.isIdsEnabled
            ),
            latencyCallback = object : ICItemLatencyCallback {
                // Reports image load results to the same imageLoadedStream that the carousel
                // router's onImageLoaded feeds.
                override fun onItemImageLoaded(isSuccessful: Boolean) {
                    receiver.imageLoadedStream.accept(isSuccessful)
                }

                override fun onItemsLoaded() {
                    // no op
                }
            }
        )
        return receiver.containerComponentBuilder.createSectionProviders(input)
    }
}
