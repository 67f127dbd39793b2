package com.instacart.client.autosuggest

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.ImageModel

/**
 * One suggestion row: its formatted text, optional image and the action a tap runs.
 */
data class ICAutosuggestTerm(
  val label: ICAutosuggestTermLabelType,
  val term: ICFormattedText,
  val image: ImageModel?,
  val action: ICAction,
  val trackingParams: ICTrackingParams,
  val clickTrackingParams: ICTrackingParams,
  val position: Int = 0,
  val elementLoadId: String = randomUUID(),
)
