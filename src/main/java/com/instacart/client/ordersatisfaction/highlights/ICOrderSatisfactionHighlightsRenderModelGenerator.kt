/*
 * Holds a resource locator for highlights render models and declares no methods.
 */
package com.instacart.client.ordersatisfaction.highlights

import com.instacart.client.core.ICResourceLocator

class ICOrderSatisfactionHighlightsRenderModelGenerator(
  internal val resources: ICResourceLocator
) {

}
