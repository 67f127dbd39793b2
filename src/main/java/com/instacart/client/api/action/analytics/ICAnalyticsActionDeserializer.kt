/*
 * Jackson deserializer that reads the whole JSON tree and builds an ICAnalyticsAction from its
 * "type" and "data" fields. The type text chooses, through DATA_ACTION_MAP, which Data class the
 * "data" node is bound to. The binding itself is done by an ICDataTypeDeserializer, which each
 * instance builds from that map and the given logger. When the type is missing or JSON null, the
 * result is the shared EMPTY action.
 */
package com.instacart.client.api.action.analytics

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdNodeBasedDeserializer
import com.instacart.client.api.types.ICDataTypeDeserializer

class ICAnalyticsActionDeserializer(logger: ((String) -> Unit)) : StdNodeBasedDeserializer<ICAnalyticsAction>(ICAnalyticsAction::class.java) {
    override fun convert(root: JsonNode, ctxt: DeserializationContext): ICAnalyticsAction {
        // A missing "type" field gives null through the safe call, and asText(null) gives null for
        // a JSON null, so both return EMPTY; a number or boolean type comes back as its text.
        val string = root["type"]?.asText(null) ?: return ICAnalyticsAction.Companion.EMPTY
        return ICAnalyticsAction(
            type = string,
            data = dataDeserializer.getData(
                ctxt.parser,
                root["data"],
                listOf(string)
            )
        )
    }

    /**
     * Set when the deserializer is constructed, before any convert call, from the shared map and
     * this instance's logger.
     */
    private val dataDeserializer: ICDataTypeDeserializer<ICAnalyticsAction.Data> = ICDataTypeDeserializer(
        DATA_ACTION_MAP,
        logger
    )

    companion object {
        // Built once under a lock, so every thread sees the fully built map. Each key here must
        // match a type constant, or that type's data falls to the deserializer's unknown-type path.
        val DATA_ACTION_MAP: ArrayMap<String, Class<out ICAnalyticsAction.Data>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            arrayMapOf(
                ICAnalyticsAction.Companion.TRACK_EVENT to ICTrackEventData::class.java,
                ICAnalyticsAction.Companion.TRACK_BRANCH_ACTIVITY to ICTrackBranchEventData::class.java,

                ICAnalyticsAction.Companion.TRACK_FACEBOOK_EVENT to ICTrackFacebookEventData::class.java,
                ICAnalyticsAction.Companion.TRACK_FACEBOOK_PURCHASE to ICTrackFacebookPurchaseData::class.java,

                ICAnalyticsAction.Companion.TRACK_FIREBASE_ACTIVITY to ICTrackFirebaseEventData::class.java,
                ICAnalyticsAction.Companion.TRACK_FIREBASE_PURCHASE to ICTrackGoogleAnalyticsEcommerceData::class.java,
            )
        }
    }
}
