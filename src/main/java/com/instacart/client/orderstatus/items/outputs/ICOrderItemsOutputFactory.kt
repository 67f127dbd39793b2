/*
 * Bundles the resource locator, the dialog and image factories, and the factories for shopped and
 * to-be-shopped item outputs into one object, exposed as public properties with no logic.
 */
package com.instacart.client.orderstatus.items.outputs

import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.orderstatus.items.outputs.initial.ICToBeShoppedItemsOutputFactory
import com.instacart.client.orderstatus.items.outputs.shopped.ICShoppedItemsOutputFactory

class ICOrderItemsOutputFactory(
  val resources: ICResourceLocator,
  val dialogFactory: ICDialogRenderModelFactory,
  val imageFactory: ICNetworkImageFactory,
  val shoppedItemsFactory: ICShoppedItemsOutputFactory,
  val tobeShoppedItemsOutputFactory: ICToBeShoppedItemsOutputFactory
)
