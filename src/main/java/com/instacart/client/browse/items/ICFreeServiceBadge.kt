/*
 * Enumerates two free-service badge kinds, delivery and pickup.
 */
package com.instacart.client.browse.items

enum class ICFreeServiceBadge { DELIVERY, PICKUP }
