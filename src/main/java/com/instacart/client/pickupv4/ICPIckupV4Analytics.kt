/*
 * Sends two pickup selector analytics events through the injected interface. One is a load event
 * for each shown element and the other is a click engagement event, and both carry the same
 * selector and element load ids.
 */
package com.instacart.client.pickupv4

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICPIckupV4Analytics(internal val analyticsInterface: ICAnalyticsInterface) {
enum class ElementType(val string: String) {
RetailerCard("retailer_card"),
StoreIcon("store_icon"),
StoreCard("store_card")
}
enum class SectionType(val string: String) {
RetailerList("retailer_list"),
Map("map"),
StoreList("store_list")
}
fun trackLoad(
pickupSelectorLoadId: String,
elementLoadId: String,
retailerId: String?,
postalCodeId: String?,
inSectionRank: Int?,
numStores: Int,
sectionCapacity: Int,
elementType: ElementType,
sectionType: SectionType
) {
analyticsInterface.track(
"pickup_selector.load",
mapOf(
"pickup_selector_load_id" to pickupSelectorLoadId,
"element_load_id" to elementLoadId,
"element_type" to elementType.string,
"element_details" to mapOf(
"retailer_id" to retailerId,
"store_id" to postalCodeId,
"in_section_rank" to inSectionRank,
"num_stores" to numStores
),
"section_type" to sectionType.string,
"section_details" to mapOf(
"section_capacity" to sectionCapacity
)
)
)
}
fun trackEngagement(
pickupSelectorLoadId: String,
elementLoadId: String,
elementType: ElementType,
sectionType: SectionType,
cta: String?,
warehouseSelection: Boolean
) {
analyticsInterface.track(
"pickup_selector.engagement",
mapOf(
"pickup_selector_load_id" to pickupSelectorLoadId,
"element_load_id" to elementLoadId,
"element_type" to elementType.string,
"section_type" to sectionType.string,
"engagement_type" to "click",
"engagement_details" to mapOf(
"cta" to cta,
"warehouse_selection" to warehouseSelection,
)
)
)
}
}
