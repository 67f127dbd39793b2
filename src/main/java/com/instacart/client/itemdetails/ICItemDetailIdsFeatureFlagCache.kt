/*
 * Stores one mutable flag, which starts false until something sets it.
 */
package com.instacart.client.itemdetails

class ICItemDetailIdsFeatureFlagCache {
    var isIdsEnabled: Boolean = false
}
