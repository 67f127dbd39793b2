/*
 * Holds one subscription record that Jackson builds from the JSON keys named on the constructor
 * parameters, with a default for every parameter. It can be Java-serialized or cloned, and EMPTY
 * is a shared all-default instance.
 */
package com.instacart.client.api.express.v2

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

/**
 * Source Structure:
 * {
 *    "id" : "",
 *    "starts_on" : "<date>",
 *    "ends_on" : "<date>",
 *    "autorenew" : true,
 *    "credit_card_id" : "",
 *    "observed_at" : "<date>",
 *    "term" : ""
 * }
 */
data class ICSubscription(
        @param:JsonProperty("id") val id: String = "",
        @param:JsonProperty("starts_on") val startsOn: Date = Date(),
        @param:JsonProperty("ends_on") val endsOn: Date = Date(),
        @param:JsonProperty("autorenew") val isAutorenew: Boolean = false,
        @param:JsonProperty("credit_card_id") val creditCardId: String = "",
        @param:JsonProperty("observed_at") val observedAt: Date = Date(),
        @param:JsonProperty("term") val term: String = "") : Serializable, Cloneable {

    /**
     * Returns a data-class copy with equal field values instead of calling Object.clone.
     */
    override public fun clone(): Any {
        return copy();
    }

    companion object {
        /**
         * Checked by Java serialization, so changing it breaks reading previously serialized
         * instances.
         */
        private const val serialVersionUID: Long = -7211921224973081509

        /**
         * Its dates are set when the companion object initializes, not when EMPTY is read.
         */
        val EMPTY = ICSubscription();
    }
}
