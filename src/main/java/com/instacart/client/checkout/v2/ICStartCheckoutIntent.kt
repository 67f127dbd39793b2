/*
 * Carries an optional skeleton container; data-class equality compares that container.
 */
package com.instacart.client.checkout.v2

import com.instacart.client.api.containers.ICSkeletonContainer

data class ICStartCheckoutIntent(
    val container: ICSkeletonContainer?
)
