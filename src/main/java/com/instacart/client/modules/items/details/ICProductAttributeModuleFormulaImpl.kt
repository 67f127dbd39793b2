/*
 * Builds the product attribute detail rows for one module and keeps their expand flags and loaded
 * attributes in a cache per module id. initialState seeds State from that cache. evaluate renders
 * rows from State and prefers loaded attributes over the module's own data. Expand callbacks and
 * successful loads each update State and write the same value to the cache, so a new formula for
 * the same module id starts where the last one stopped. Loads run only while the input carries an
 * item variant stream.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.item.details.ICItemNutrition
import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.departments.ICDepartmentsAnalytics
import com.instacart.client.graphql.item.detail.GetItemDetailQuery
import com.instacart.client.graphql.item.detail.fragment.ProductAttributes
import com.instacart.client.itemdetail.v4.ICProductAttributesMapper
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.ICModuleCaches
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.rxjava3.toCT

class ICProductAttributeModuleFormulaImpl(
    private val moduleCaches: ICModuleCaches,
    private val config: ICProductAttributeSectionConfig,
    private val rowFactory: ICProductAttributeRowFactory,
    private val productAttributeUseCase: ICDepartmentsAnalytics,
    private val itemFeatureFlags: ICItemFeatureFlags,
    private val accessibilityService: ICAccessibilityManager,
) : ICProductAttributeModuleFormula() {

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICProductAttributeData, Input>, State>.evaluate(): Evaluation<List<Any>> {
        // The callbacks and load handler below write to this cache instance, which belongs to the
        // current module id.
        val cache = getCache(input.module)
        val cacheKey = input.module.cacheKey
        // Once attributes are loaded, their detail sections become header/body paragraphs and
        // nutrition is set to EMPTY; until then the module data is passed unchanged.
        val detailsRows = (rowFactory as ICProductAttributeRowFactoryImpl).createDetailsRows(
            moduleId = input.module.id,
            config = config,
            data = state.productAttributes?.let { attributes ->
                input.module.data.copy(
                    details = attributes.viewSection.detailSections.map { section ->
                        ICProductAttributeData.Paragraph(section.headerString, section.bodyString)
                    },
                    nutrition = ICItemNutrition.EMPTY,
                )
            } ?: input.module.data,
            showCardShadow = input.input.asCard,
            isDetailsExpanded = state.isDetailsExpanded,
            isProp65Expanded = state.isProp65Expanded,
            useNewLayout = itemFeatureFlags.isIdsEnabled,
            onDetailsExpandClicked = context.callback {
                // The transition re-renders with the flag set, and the effect copies it to the
                // cache. No callback sets the flag back to false, so expanding cannot be undone.
                transition(state.copy(isDetailsExpanded = true)) {
                    cache.isDetailsExpanded = true
                }
            },
            onProp65ExpandClicked = context.callback {
                transition(state.copy(isProp65Expanded = true)) {
                    cache.isProp65Expanded = true
                }
            },
        )
        val updates = context.updates {
            val itemVariantStream = input.input.itemVariantStream
            if (itemVariantStream != null) {
                // The stream key starts as the module id and becomes the attributes' id after the
                // first load, so Formula replaces the running stream once data arrives.
                val key = state.productAttributes?.id ?: input.module.id
                onEvent(
                    RxStream.fromObservable(key) {
                        // Each emitted variant triggers a detail query by variant id, mapped to
                        // ProductAttributes and wrapped as LCE; flatMap lets earlier queries keep
                        // running beside newer ones.
                        itemVariantStream.flatMap { itemVariant ->
                            (productAttributeUseCase.analyticsService as ICApolloApi)
                                .query(cacheKey, GetItemDetailQuery(itemVariant.id))
                                .toObservable()
                                .map(ICProductAttributesMapper.INSTANCE)
                                .toCT()
                        }
                    }
                ) { result ->
                    when (val type = result.asLceType()) {
                        is Type.Content<*> -> {
                            val value = type.value as ProductAttributes
                            // Stores the loaded attributes in both State and the cache, so a later
                            // initialState for this module id starts with them.
                            transition(state.copy(productAttributes = value)) {
                                cache.productAttributes = value
                            }
                        }
                        is Type.Error.ThrowableType -> {
                            // A failed load is only logged, so rows keep the last loaded
                            // attributes or the module data.
                            ICLog.w(type.value, "Unable to load product attributes for key $key.")
                            none()
                        }
                        else -> error("this should not happen: $type")
                    }
                }
            }
        }
        return Evaluation(output = detailsRows, updates = updates)
    }

    /**
     * The first call for a module id stores an empty cache; later calls return the same instance.
     */
    fun getCache(module: ICComputedModule<ICProductAttributeData>): ICProductAttributeSectionCache =
        moduleCaches.caches.getOrPut(module.id) { ICProductAttributeSectionCache() } as ICProductAttributeSectionCache

    override fun initialState(input: ICModuleFormula.CustomModuleInput<ICProductAttributeData, Input>): State {
        val cache = getCache(input.module)
        // With touch exploration on, both sections start expanded whatever the cache holds.
        val isTouchExplorationEnabled = accessibilityService.isTouchExplorationEnabled()
        return State(
            isDetailsExpanded = cache.isDetailsExpanded || isTouchExplorationEnabled,
            isProp65Expanded = cache.isProp65Expanded || isTouchExplorationEnabled,
            productAttributes = cache.productAttributes,
        )
    }
}
