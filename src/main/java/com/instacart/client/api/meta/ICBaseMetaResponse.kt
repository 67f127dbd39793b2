/*
 * Builds a meta response from JSON and folds a top-level async_action into the meta's triggered
 * action.
 */
package com.instacart.client.api.meta

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICBaseMetaResponse(
  override val meta: ICV3Meta?
) : ICV3MetaResponse {

  companion object {
    @JsonCreator
    @JvmStatic
    fun create(
      @JsonProperty("meta") meta: ICV3Meta?,
      @JsonProperty("async_action") asyncAction: ICAction?
    ): ICBaseMetaResponse {
      // The meta's own triggeredAction wins, and async_action fills it only when it is missing.
      // With no meta but an action, an empty meta carries the action. With neither, meta stays
      // null.
      val parsedMeta = meta?.copy(
        triggeredAction = meta.triggeredAction ?: asyncAction
      ) ?: asyncAction?.let { ICV3Meta.EMPTY.copy(triggeredAction = asyncAction) }

      return ICBaseMetaResponse(
        meta = parsedMeta
      )
    }
  }
}
