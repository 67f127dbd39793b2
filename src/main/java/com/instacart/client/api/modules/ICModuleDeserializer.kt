/*
 * Builds an ICModule from JSON by first reading the whole object as a tree. It then pulls each
 * field out with small helpers that turn missing or null values into empty defaults. The "data"
 * payload goes to a shared typed deserializer chosen by the module's type names. Type names in the
 * ignore list are logged at debug level, and all others at warning level.
 */
package com.instacart.client.api.modules

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.ObjectCodec
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.node.ObjectNode
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.types.ICDataTypeDeserializer
import com.instacart.client.logging.ICLog

class ICModuleDeserializer : JsonDeserializer<ICModule>() {
    companion object {
        /**
         * Type tokens built once and reused on every call, so the generic element types are kept
         * at runtime.
         */
        private val typesType = object : TypeReference<List<String>>() {}
        private val stringMapType = object : TypeReference<Map<String, String>>() {}
        /**
         * The callback gets a type string. Ignored types only log a debug line, while any other
         * type logs a warning.
         */
        private val dataDeserializer = ICDataTypeDeserializer<ICModule.Data>(ICModules.getSupportedTypes()) { type ->
            when {
                ignoreList.contains(type) -> Unit.also {
                    ICLog.d("ignoring module $type")
                }
                else -> Unit.also { ICLog.w("could not deserialize module : $type") }
            }
        }

        /**
         * List of modules that should be ignored when deserializing.
         */
        internal val ignoreList = listOf(
            "aisle_filter_pills",
            "breadcrumb",
            "cart/notification_bar",
            "checkout/checkout_create_button_secondary",
            "express_plan_selector_cta",
            "icon_action",
            "modal/call_to_actions",
            "plain_browse_header",
            "price_transparency_banner",
            "related_products",
            "reorder_spacer"
        )
    }

    /**
     * A missing key gives an empty list, and a null result from reading also falls back to an
     * empty list. For example, {"types": null} yields an empty list.
     */
    private fun ObjectCodec.parseList(parser: ObjectNode, key: String): List<String> {
        val field = parser[key]
        return if (field == null) {
            emptyList()
        } else {
            treeAsTokens(field).readValueAs<List<String>>(typesType) ?: emptyList()
        }
    }

    /**
     * Same defaults as parseList, but for string-to-string maps such as step_transitions.
     */
    private fun ObjectCodec.parseMap(parser: ObjectNode, key: String): Map<String, String> {
        val field = parser[key]
        return if (field == null) {
            emptyMap()
        } else {
            treeAsTokens(field).readValueAs<Map<String, String>>(stringMapType) ?: emptyMap()
        }
    }

    private fun ObjectNode.parseString(key: String, isNullable: Boolean): String? {
        // Required strings default to "" and nullable ones default to null.
        val default = if (isNullable) null else ""
        val field = get(key)
        return if (field != null) {
            // asText(default) returns the default for a JSON null. So {"id": null} gives "", while
            // {"async_data_path": null} gives null.
            field.asText(default)
        } else {
            default
        }
    }

    /**
     * A missing or null tracking_params value gives ICTrackingParams.EMPTY.
     */
    private fun ObjectCodec.parseTrackingParams(parser: ObjectNode, key: String): ICTrackingParams {
        val field = parser[key]
        return if (field == null) {
            ICTrackingParams.EMPTY
        } else {
            treeAsTokens(field).readValueAs(ICTrackingParams::class.java) ?: ICTrackingParams.EMPTY
        }
    }

    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): ICModule {
        val codec = parser.codec
        // If no object tree can be read, the shared empty module is returned and no fields are
        // parsed.
        val tree = parser.readValueAsTree<ObjectNode>() ?: return ICModule.EMPTY

        val id = tree.parseString("id", isNullable = false) ?: ""
        val types = codec.parseList(tree, "types")
        val asyncDataPath = tree.parseString("async_data_path", isNullable = true)
        val asyncDataDependencies = codec.parseList(tree, "async_data_dependencies")
        val layouts = codec.parseList(tree, "layouts")
        val steps = codec.parseList(tree, "steps")
        val stepTransitions = codec.parseMap(tree, "step_transitions")
        val trackingParams = codec.parseTrackingParams(tree, "tracking_params")
        val trackingEventNames = codec.parseMap(tree, "tracking_event_names")
        // tree["data"] is null when the key is missing. The types list is passed so the data
        // deserializer can pick a matching data class.
        val data = dataDeserializer.getData(parser, tree["data"], types)

        return ICModule(
            id = id,
            types = types,
            asyncDataPath = asyncDataPath,
            asyncDataDependencies = asyncDataDependencies,
            layouts = layouts,
            steps = steps,
            stepTransitions = stepTransitions,
            data = data,
            trackingParams = trackingParams,
            trackingEventNames = trackingEventNames
        )
    }
}
