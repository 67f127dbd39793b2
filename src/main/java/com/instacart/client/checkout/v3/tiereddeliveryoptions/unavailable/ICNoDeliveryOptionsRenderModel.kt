/*
 * Stateless singleton render model for the no-delivery-options row.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable

object ICNoDeliveryOptionsRenderModel
