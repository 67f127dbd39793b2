/*
 * Holds the row's two texts as Context-taking functions plus an optional whole-row click action.
 */
package com.instacart.client.modules.search

import android.content.Context

data class ICSearchMessagingRenderModel(
  val primaryText: (Context) -> CharSequence,
  val secondaryText: (Context) -> CharSequence,
  val accessibilityAction: (() -> Unit)?
)
