/*
 * Models a popup as parsed from JSON by Jackson, with nested data classes for its actions, call to
 * action, bullets and link. Each constructor parameter has a default, so a key missing from the
 * JSON takes a neutral value such as an empty string, null or a nested EMPTY instance. Tracking
 * data comes from two sources: the `tracking` object and the flat `trackingParams` map.
 * `mergedTrackingParams` combines the two on demand.
 */
package com.instacart.client.api.popup

import androidx.collection.ArrayMap
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICBackendIconParameters
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.api.modules.text.ICTextObject

data class ICPopupModel(
    @JsonProperty("actions") val actions: Actions = Actions.EMPTY,
    @JsonProperty("background_color") val backgroundColor: String? = null,
    @JsonProperty("bullets") val bullets: List<Bullet>? = null,
    @JsonProperty("disclaimer") val disclaimer: String? = null,
    @JsonProperty("disclaimer_color") val disclaimerColor: String? = null,
    @JsonProperty("id") val id: String = "",
    @JsonProperty("image") val image: ICBackendImage = ICBackendImage.EMPTY,
    @JsonProperty("persistent") val isPersistent: Boolean = false,
    @JsonProperty("link") val link: Link = Link.EMPTY,
    @JsonProperty("max_view_count") val maxViewCount: Int? = null,
    @JsonProperty("message") val message: String = "",
    @JsonProperty("message_color") val messageColor: String? = null,
    @JsonProperty("request_params") val requestParams: Map<String, Any?>? = null,
    @JsonProperty("title") val title: String = "",
    @JsonProperty("title_color") val titleColor: String? = null,
    @JsonProperty("type") val type: String = "",
    @JsonProperty("tracking_params") val trackingParams: Map<String, Any?> = emptyMap(),
    @JsonProperty("tracking") override val tracking: ICTracking = ICTracking.EMPTY,
    val localImage: ICLocalImage? = null
) : ICTracking.Trackable {
    /**
     * JsonIgnore on the getter keeps this computed view out of serialization. Each read builds a
     * new ArrayMap, so changing the result does not affect the model.
     */
    @get:JsonIgnore
    val mergedTrackingParams: Map<String, Any?>
        get() = ArrayMap<String, Any?>().apply {
            putAll(tracking.params)
            // This map is added second, so it wins on duplicate keys. For example, tracking.params
            // {a=1, b=2} merged with trackingParams {b=3} gives {a=1, b=3}.
            putAll(trackingParams)
        }

    data class Actions(
        @JsonProperty("dismiss_action") val dismissAction: Action = Action.EMPTY,
        @JsonProperty("main_action") val mainAction: Action = Action.EMPTY,
        @JsonProperty("main_cta") val mainCta: CTA = CTA.EMPTY
    ) {
        companion object {
            val EMPTY = Actions()
        }
    }

    data class Action(
        @JsonProperty("background_color") val backgroundColor: String? = null,
        @JsonProperty("color") val color: String? = null,
        @JsonProperty("deeplink") val deeplink: String? = null,
        @JsonProperty("title") val title: String = "",
        @JsonProperty("tracking") override val tracking: ICTracking = ICTracking.EMPTY
    ) : ICTracking.Trackable {
        companion object {
            /**
             * JvmField exposes EMPTY as a static field to Java. Java code reaches the EMPTY values
             * without this annotation through their Companion getter.
             */
            @JvmField
            val EMPTY = Action()
        }
    }

    data class CTA(
        @JsonProperty("title") val title: String = "",
        @JsonProperty("action") val action: ICAction = ICAction.EMPTY
    ) {
        companion object {
            val EMPTY = CTA()
        }
    }

    data class Bullet(
        @JsonProperty("icon") val icon: ICBackendIconParameters = ICBackendIconParameters.EMPTY,
        @JsonProperty("text_object") val textObject: ICTextObject = ICTextObject.EMPTY
    ) {
        companion object {
            val EMPTY = Bullet()
        }
    }

    data class Link(
        @JsonProperty("color") val color: String = "",
        @JsonProperty("title") val title: String = "",
        @JsonProperty("url") val url: String = ""
    ) {
        companion object {
            /**
             * The arguments equal the defaults, so this value equals Link().
             */
            @JvmField
            val EMPTY = Link("", "", "")
        }
    }

    companion object {
        /**
         * Data class equality compares every field, so a model equals EMPTY only when every
         * property holds its default.
         */
        val EMPTY = ICPopupModel()
    }
}
