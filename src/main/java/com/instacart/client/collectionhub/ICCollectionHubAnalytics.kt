/*
 * Builds the property maps for collection hub analytics events and sends them through
 * ICPageAnalytics. Each Params variant builds its map by calling super.extras() and then adding
 * its own keys, in layers: hub and page ids with the event's properties, then element keys, then
 * section details for collection elements, then item details. track() builds the map once per
 * call, lets the caller's callback change it, and passes it with the event to analytics.track.
 * Because each layer writes after its parent, a key set in a later layer replaces the same key
 * from an earlier one.
 */
package com.instacart.client.collectionhub

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICPageAnalytics

/**
 * Holds no state besides analytics, so every track call starts from a new map built by
 * params.extras().
 */
class ICCollectionHubAnalytics(
    val analytics: ICPageAnalytics
) {

    /**
     * Adds no engagement type, unlike trackClick and trackView.
     */
    fun trackLoad(params: Params) {
        track(params)
    }

    fun trackClick(params: Params) {
        // ICEngagementType.CLICK gets the finished extras map, so it runs after every key from the
        // params has been set.
        track(params) { extras ->
            ICEngagementType.CLICK.apply(extras)
        }
    }

    fun trackView(params: Params) {
        track(params) { extras ->
            ICEngagementType.VIEWABLE.apply(extras)
        }
    }

    /**
     * additionalAttributes runs through also() on the built map before it is sent, so anything it
     * writes replaces keys from extras(); the default lambda leaves the map unchanged.
     */
    fun track(params: Params, additionalAttributes: (MutableMap<String, Any?>) -> Unit = {}) {
        analytics.track(params.event, extras = params.extras().also(additionalAttributes))
    }

    /**
     * The variants are sealed, so only the types declared here can be passed to the tracking
     * methods.
     */
    sealed interface Params {
        val event: TrackingEvent
        val collectionHubCategory: String
        val pageViewId: String

        /**
         * pageViewId fills both hub_load_id and page_view_id. The event's properties are put in
         * last, so one of them with the same key replaces these three.
         */
        fun extras(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>(
                "hub_category" to collectionHubCategory,
                "hub_load_id" to pageViewId,
                "page_view_id" to pageViewId
            ).apply {
                putAll(event.properties.value)
            }
        }

        data class Page(
            override val event: TrackingEvent,
            override val collectionHubCategory: String,
            override val pageViewId: String,
        ) : Params

        sealed interface ElementParams : Params {
            val elementType: String
            val elementId: String
            val elementLoadId: String
            val elementProperties: Map<String, Any?>

            /**
             * elementProperties are put in before element_load_id and element_type, so these two
             * keys replace any same-named element property. element_details is merged through
             * putElementDetails, so later layers such as ItemParams can add to it.
             */
            override fun extras(): MutableMap<String, Any?> {
                return super.extras().apply {
                    putAll(elementProperties)
                    this["element_load_id"] = elementLoadId
                    this["element_type"] = elementType
                    putElementDetails(
                        mapOf(
                            "element_type" to elementType,
                            "element_id" to elementId
                        )
                    )
                }
            }
        }

        data class Sheet(
            override val event: TrackingEvent,
            override val collectionHubCategory: String,
            override val pageViewId: String,
            override val elementProperties: Map<String, Any?>,
            override val elementLoadId: String,
            val placementId: String,
            val secondaryCta: String
        ) : ElementParams {
            override val elementType: String = "sheet"
            /**
             * The placement id serves as the element id for sheets.
             */
            override val elementId: String = placementId

            override fun extras(): MutableMap<String, Any?> {
                return super.extras().apply {
                    // Replaces any engagement_details from the event or element properties with a
                    // map holding only the secondary CTA.
                    this["engagement_details"] = mapOf("cta" to secondaryCta)
                }
            }
        }

        data class Filter(
            override val event: TrackingEvent,
            override val collectionHubCategory: String,
            override val pageViewId: String,
            override val elementLoadId: String,
            val collectionId: String
        ) : ElementParams {
            override val elementType: String = "filter"
            /**
             * Filters add no element properties, so only the base keys and the element keys reach
             * the map.
             */
            override val elementProperties: Map<String, Any?> = emptyMap()
            override val elementId: String = collectionId
        }

        data class Retailer(
            override val event: TrackingEvent,
            override val collectionHubCategory: String,
            override val pageViewId: String,
            override val elementLoadId: String,
            val retailerId: String,
            val sectionRank: Int
        ) : ElementParams {
            override val elementType: String = "retailer"
            override val elementId: String = retailerId
            override val elementProperties: Map<String, Any?> = emptyMap()

            override fun extras(): MutableMap<String, Any?> {
                return super.extras().apply {
                    // Written after the element keys, so this section_rank replaces one from the
                    // event's properties.
                    put("section_rank", sectionRank)
                }
            }
        }

        sealed interface CollectionElementParams : ElementParams {
            val retailerId: String
            val collectionId: String?
            val collectionSlug: String?
            val layoutType: ICItemCardLayoutFormula.LayoutType
            /**
             * Forms the start of elementLoadId, which is built as collectionElementLoadId,
             * "_retailer_", retailerId, "_", elementType, then "_" and the suffix if there is one.
             * For example, "L1" with retailer "42" gives "L1_retailer_42_item_99" for an Item
             * whose id is "99", and "L1_retailer_42_collection" for a Collection, whose suffix is
             * null.
             */
            val collectionElementLoadId: String
            val sectionCapacity: Int
            val sectionRank: Int
            val sectionType: String?
            val sectionContentType: String?
            val elementLoadIdSuffix: String?

            override val elementLoadId: String
                get() = "${collectionElementLoadId}_retailer_${retailerId}_$elementType${elementLoadIdSuffix?.let { "_$it" }.orEmpty()}"

            override fun extras(): MutableMap<String, Any?> {
                return super.extras().apply {
                    // The when is exhaustive over LayoutType, so a new layout type must be given a
                    // format here. None is matched with "is" and is reported as "unknown".
                    val format = when (layoutType) {
                        ICItemCardLayoutFormula.LayoutType.Carousel -> ICFormat.HORIZONTAL_SCROLL.toAnalyticsValue()
                        ICItemCardLayoutFormula.LayoutType.Grid -> ICFormat.VERTICAL_SCROLL.toAnalyticsValue()
                        is ICItemCardLayoutFormula.LayoutType.None -> "unknown"
                    }
                    // retailer_id, format and section_capacity are always in section_details,
                    // while collection_id and collection_slug appear only when they are not null.
                    val sectionDetails = mutableMapOf<String, Any?>(
                        "format" to format,
                        "section_capacity" to sectionCapacity,
                        "retailer_id" to retailerId,
                    ).apply {
                        collectionId?.let {
                            put("collection_id", it)
                        }
                        collectionSlug?.let {
                            put("collection_slug", it)
                        }
                    }
                    // section_rank and section_details are written after the element layer, so
                    // they replace same-named keys from the event's or element's properties.
                    putAll(
                        listOf(
                            "section_rank" to sectionRank,
                            "section_details" to sectionDetails
                        )
                    )
                    // section_type and section_content_type are left out when null. Every variant
                    // shown here sets them to "collection" and "item".
                    sectionType?.let {
                        this["section_type"] = it
                    }
                    sectionContentType?.let {
                        this["section_content_type"] = it
                    }
                }
            }
        }

        sealed interface ItemParams : CollectionElementParams {
            val item: ItemData
            val itemRank: Int

            /**
             * Adds item_id, product_id and in_section_rank to the element_details map, which
             * already holds element_type and element_id from ElementParams.
             */
            override fun extras(): MutableMap<String, Any?> {
                return super.extras().apply {
                    putElementDetails(
                        mapOf(
                            "item_id" to item.id,
                            "product_id" to item.productId,
                            "in_section_rank" to itemRank
                        )
                    )
                }
            }
        }

        data class Item(
            override val event: TrackingEvent,
            override val collectionHubCategory: String,
            override val retailerId: String,
            override val collectionId: String?,
            override val collectionSlug: String?,
            override val layoutType: ICItemCardLayoutFormula.LayoutType,
            override val collectionElementLoadId: String,
            override val pageViewId: String,
            override val sectionCapacity: Int,
            override val sectionRank: Int,
            override val item: ItemData,
            override val itemRank: Int
        ) : ItemParams {
            override val elementType: String = "item"
            /**
             * The item's id serves as both the element id and the load id suffix, so each item in
             * a section gets its own element_load_id.
             */
            override val elementId: String = item.id
            override val elementLoadIdSuffix: String?
                get() = item.id
            /**
             * This is a getter, so the item's tracking properties are read again each time
             * extras() is built.
             */
            override val elementProperties: Map<String, Any?>
                get() = item.viewSection.trackingProperties.value
            override val sectionType: String?
                get() = "collection"
            override val sectionContentType: String?
                get() = "item"
        }

        data class QuickAdd(
            override val event: TrackingEvent,
            override val collectionHubCategory: String,
            override val retailerId: String,
            override val collectionId: String?,
            override val collectionSlug: String?,
            override val layoutType: ICItemCardLayoutFormula.LayoutType,
            override val collectionElementLoadId: String,
            override val pageViewId: String,
            override val sectionCapacity: Int,
            override val sectionRank: Int,
            override val item: ItemData,
            override val itemRank: Int
        ) : ItemParams {
            /**
             * Only the element type differs from Item, so a quick add on the same item gets a load
             * id ending in "_quick_add_<item id>" rather than "_item_<item id>".
             */
            override val elementType: String = "quick_add"
            override val elementId: String = item.id
            override val elementLoadIdSuffix: String?
                get() = item.id
            override val elementProperties: Map<String, Any?>
                get() = item.viewSection.trackingProperties.value
            override val sectionType: String?
                get() = "collection"
            override val sectionContentType: String?
                get() = "item"
        }

        /**
         * A child collection's load: the collection is the element, and the number of side-loaded
         * items is its section capacity.
         */
        data class Collection(
            override val event: TrackingEvent,
            override val collectionHubCategory: String,
            override val retailerId: String,
            override val collectionId: String?,
            override val collectionSlug: String?,
            override val layoutType: ICItemCardLayoutFormula.LayoutType,
            override val collectionElementLoadId: String,
            override val pageViewId: String,
            val numberOfSideloadedItems: Int,
            override val sectionRank: Int
        ) : CollectionElementParams {
            override val elementType: String = "collection"
            /**
             * A null collectionId gives an empty element_id in element_details.
             */
            override val elementId: String = collectionId ?: ""
            override val elementProperties: Map<String, Any?> = emptyMap()
            override val sectionCapacity: Int = numberOfSideloadedItems
            /**
             * A null suffix makes the load id end in "_collection" with no further part.
             */
            override val elementLoadIdSuffix: String? = null
            override val sectionType: String? = "collection"
            override val sectionContentType: String? = "item"
        }

        data class ViewMore(
            override val event: TrackingEvent,
            override val collectionHubCategory: String,
            override val retailerId: String,
            override val collectionId: String?,
            override val collectionSlug: String?,
            override val layoutType: ICItemCardLayoutFormula.LayoutType,
            override val collectionElementLoadId: String,
            override val pageViewId: String,
            override val sectionCapacity: Int,
            override val sectionRank: Int,
            val viewMoreString: String
        ) : CollectionElementParams {
            override val elementType: String = "view_more"
            /**
             * Like Collection, the element id falls back to an empty string when collectionId is
             * null.
             */
            override val elementId: String = collectionId ?: ""
            override val elementProperties: Map<String, Any?> = emptyMap()
            /**
             * With no suffix, the load id ends in "_view_more".
             */
            override val elementLoadIdSuffix: String?
                get() = null
            override val sectionType: String? = "collection"
            override val sectionContentType: String? = "item"

            override fun extras(): MutableMap<String, Any?> {
                return super.extras().apply {
                    // Replaces any engagement_details from earlier layers with the view-more CTA
                    // text.
                    put("engagement_details", mapOf("cta" to viewMoreString))
                }
            }
        }
    }
}

/**
 * Adds [details] to the "element_details" map of these extras; keys already there are replaced.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableMap<String, Any?>.putElementDetails(details: Map<String, Any?>) {
    // The as? cast gives null when the key is missing or holds something other than a Map, and
    // orEmpty() then starts from an empty map. The "+" builds a new map, so the old value is not
    // changed.
    this["element_details"] = (this["element_details"] as? Map<String, Any?>).orEmpty() + details
}
