/*
 * Supplies the skeleton placeholder model. Every call returns the same singleton RenderModel.
 */
package com.instacart.client.ordersuccess.didyouforget

internal object ICDidYouForgetSkeletonRenderModelProvider : () -> ICDidYouForgetItemSkeletonDelegate.RenderModel {
  override fun invoke(): ICDidYouForgetItemSkeletonDelegate.RenderModel {
    return ICDidYouForgetItemSkeletonDelegate.RenderModel
  }
}
