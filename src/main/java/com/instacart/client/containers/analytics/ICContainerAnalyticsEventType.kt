/*
 * Kinds of container-level analytics events, each with its event key.
 */
package com.instacart.client.containers.analytics

enum class ICContainerAnalyticsEventType {
    VIEW,
    STEP_VIEW,
    CLOSE;

    /**
     * Maps each kind to the key string it is tracked under.
     */
    val eventKey: String
        get() = when (this) {
            VIEW -> "view"
            STEP_VIEW -> "flow_step_view"
            CLOSE -> "close"
        }
}
