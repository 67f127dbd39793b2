/*
 * Reports item-forward module analytics through ICPageAnalytics. Every public method ends in
 * track, which builds the extras map and sends one event per call. trackModuleLoad sends one event
 * for the module's retailer and then one for each sideloaded item. trackItemClick chooses a CTA
 * and passes it to trackItem, which adds the engagement fields. Item positions come in zero-based
 * and are reported one-based as in_section_rank.
 */
package com.instacart.client.home.itemforward

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.home.itemforward.data.ICItemForwardModule
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICPageAnalytics

class ICItemForwardAnalytics(
    val pageAnalytics: ICPageAnalytics
) {
    /**
     * The value is written under "engagement_type", and only when a type is passed.
     */
    enum class EngagementType(val value: String) {
        Click("click"), Viewable("viewable")
    }

    /**
     * Written under "element_type" on every event to tell the retailer apart from its items.
     */
    enum class ElementType(val value: String) {
        Retailer("retailer"), Item("item")
    }

    /**
     * Sent inside engagement_details under the "cta" key.
     */
    enum class ItemCta(val value: String) {
        QuickAdd("quick_add"), ItemDetails("item_details")
    }

    /**
     * For a module with 3 sideloaded items this makes 4 track calls with the same event. The
     * retailer call has no element details, and each item call uses its list index both for the
     * element load id and for the rank.
     */
    fun trackModuleLoad(
        event: TrackingEvent,
        homeLoadId: String,
        module: ICItemForwardModule
    ) {
        track(
            event = event,
            homeLoadId = homeLoadId,
            module = module,
            elementLoadId = module.retailer.elementLoadId,
            elementType = ElementType.Retailer
        )

        // index starts at 0, so the first item gets element load position 0 and in_section_rank 1.
        module.itemCollectionData.data.sideloadedItems.forEachIndexed { index, item ->
            track(
                event = event,
                homeLoadId = homeLoadId,
                module = module,
                elementLoadId = module.itemElementLoadId(position = index),
                elementType = ElementType.Item,
                elementDetails = elementDetails(item, index)
            )
        }
    }

    /**
     * The engagement type is always Click; quickAdd true sends "quick_add" and false sends
     * "item_details".
     */
    fun trackItemClick(
        event: TrackingEvent,
        homeLoadId: String,
        module: ICItemForwardModule,
        item: ItemData,
        rank: Int,
        quickAdd: Boolean,
    ) {
        trackItem(
            event = event,
            homeLoadId = homeLoadId,
            module = module,
            item = item,
            rank = rank,
            engagementType = EngagementType.Click,
            cta = if (quickAdd) {
                ItemCta.QuickAdd
            } else {
                ItemCta.ItemDetails
            }
        )
    }

    /**
     * rank is the zero-based position. It picks the element load id and, plus one, becomes the
     * reported rank. A null cta leaves engagement_details out of the event.
     */
    fun trackItem(
        event: TrackingEvent,
        homeLoadId: String,
        module: ICItemForwardModule,
        item: ItemData,
        rank: Int,
        engagementType: EngagementType,
        cta: ItemCta?,
    ) {
        track(
            event = event,
            homeLoadId = homeLoadId,
            module = module,
            elementLoadId = module.itemElementLoadId(position = rank),
            elementType = ElementType.Item,
            elementDetails = elementDetails(item, rank),
            engagementType = engagementType,
            engagementDetails = cta?.let {
                mapOf("cta" to it.value)
            }
        )
    }

    /**
     * homeLoadId and elementLoadId are put even when null, but elementDetails, engagementType and
     * engagementDetails are added only when non-null.
     */
    fun track(
        event: TrackingEvent,
        homeLoadId: String?,
        module: ICItemForwardModule,
        elementLoadId: String?,
        elementType: ElementType,
        elementDetails: Map<String, Any?>? = null,
        engagementType: EngagementType? = null,
        engagementDetails: Map<String, Any?>? = null
    ) {
        pageAnalytics.track(
            event = event,
            extras = buildMap {
                // The timestamp is read for each call, so the events from one module load can
                // differ in time.
                put("timestamp", System.currentTimeMillis())
                put("section_type", "item_collection_module")
                // section_capacity is the size of the sideloaded item list, the same list that
                // trackModuleLoad walks.
                put(
                    "section_details",
                    mapOf(
                        "format" to ICFormat.HORIZONTAL_SCROLL.toAnalyticsValue(),
                        "section_capacity" to module.itemCollectionData.data.sideloadedItems.size,
                        "section_content_type" to "collection",
                        "section_content_name" to module.collectionSubjectName,
                        "module_id" to module.id,
                        "module_name" to module.title,
                        "retailer_id" to module.retailer.data.id,
                        "collection_id" to module.collectionSubjectId
                    )
                )
                put("home_load_id", homeLoadId)
                put("element_load_id", elementLoadId)
                put("element_type", elementType.value)
                elementDetails?.also {
                    put("element_details", it)
                }
                engagementType?.also {
                    put("engagement_type", it.value)
                }
                engagementDetails?.also {
                    put("engagement_details", it)
                }
            }
        )
    }

    /**
     * Gives the item id and a one-based rank: rank 0 becomes in_section_rank 1.
     */
    fun elementDetails(
        data: ItemData,
        rank: Int,
    ) = mapOf(
        "item_id" to data.id,
        "in_section_rank" to rank + 1,
    )
}
