/*
 * Groups engagement and load event payloads, each keyed by an element id.
 */
package com.instacart.client.recipes.recipedetails.header

object ICHeaderActionEvent {

  data class EngagementEvent(val details: Map<String, Any?>, val elementId: String)

  data class LoadEvent(val elementId: String)
}
