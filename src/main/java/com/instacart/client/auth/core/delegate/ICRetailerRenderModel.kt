/*
 * Declares the id, action and click handler that retailer row render models expose.
 */
package com.instacart.client.auth.core.delegate

import com.instacart.client.api.action.ICAction

interface ICRetailerRenderModel {
  val onAction: (ICAction) -> Unit

  val id: String

  val action: ICAction
}
