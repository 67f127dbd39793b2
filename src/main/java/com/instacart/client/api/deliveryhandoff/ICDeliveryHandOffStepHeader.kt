/*
 * Header fields shared by delivery handoff step data; only title is non-null.
 */
package com.instacart.client.api.deliveryhandoff

interface ICDeliveryHandOffStepHeader {
    val step: String?
    val completedTitle: String?
    val title: String
}
