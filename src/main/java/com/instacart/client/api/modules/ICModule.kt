/*
 * Describes one module: its id, type names, async data path and dependencies, layouts, steps, step
 * transitions, optional typed data and tracking fields. It is identifiable by id and trackable.
 */
package com.instacart.client.api.modules

import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.models.ICIdentifiable

/**
 * Every field except id has an empty or null default, so a module can be built from just an id.
 */
class ICModule(
    override val id: String,
    val types: List<String> = emptyList(),
    val asyncDataPath: String? = null,
    val asyncDataDependencies: List<String> = emptyList(),
    val layouts: List<String> = emptyList(),
    val steps: List<String> = emptyList(),
    val stepTransitions: Map<String, String> = emptyMap(),
    val data: Data? = null,
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICIdentifiable, ICTrackable {

    /**
     * Marker that module data payloads must implement, which makes them trackable as well.
     */
    interface Data : ICTrackable

    companion object {
        /**
         * Used as the fallback when no JSON object can be read for a module.
         */
        @JvmField
        val EMPTY = ICModule(id = "")
    }
}
