/*
 * Holds a mutable in-memory V4 flag that stays false until it is set.
 */
package com.instacart.client.itemdetailsv4

import javax.inject.Inject

class ICItemDetailV4FeatureFlagCache @Inject constructor() {
    var isV4Enabled = false
}
