/*
 * Declares the read-only texts and label that any review-items data must supply.
 */
package com.instacart.client.api.deliveryhandoff.certifieddelivery

interface ICCertifiedDeliveryReviewItemsData {
  val title: String
  val topText: String
  val bottomText: String
  val primaryButton: String
  val secondaryActionLabel: String
}
