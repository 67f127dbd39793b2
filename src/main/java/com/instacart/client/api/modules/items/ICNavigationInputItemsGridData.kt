/*
 * Pairs an item module's data with a navigation link, keeping the item fields at the top level of
 * one JSON object beside an "input" field. When written, itemData is unwrapped into that object,
 * and the nested Deserializer reads the same object back from one node. Tracking values are
 * forwarded from itemData.
 */
package com.instacart.client.api.modules.items

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonUnwrapped
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.nav.ICNavigationLink

@JsonDeserialize(
    using = ICNavigationInputItemsGridData.Deserializer::class
)
data class ICNavigationInputItemsGridData(
    @get:JsonUnwrapped
    val itemData: ICItemModuleData,
    val input: ICNavigationLink
) : ICModule.Data {
    /**
     * Kept out of JSON as its own property, so it always mirrors itemData.
     */
    @get:JsonIgnore
    override val trackingEventNames: Map<String, String> get() = itemData.trackingEventNames

    @get:JsonIgnore
    override val trackingParams: ICTrackingParams get() = itemData.trackingParams

    class Deserializer : JsonDeserializer<ICNavigationInputItemsGridData>() {
        override fun deserialize(p: JsonParser, ctxt: DeserializationContext): ICNavigationInputItemsGridData {
            // The tree is buffered so one node can be converted twice.
            val data = p.codec.readTree<JsonNode>(p)
            // The whole object, not a child, becomes item data, matching the unwrapped layout.
            val itemData = p.codec.treeToValue(data, ICItemModuleData::class.java)
            val input = p.codec.treeToValue(data["input"], ICNavigationLink::class.java)

            return ICNavigationInputItemsGridData(itemData, input)
        }
    }
}
