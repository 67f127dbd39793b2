/*
 * Pairs a tier with a time; both are nullable but have no defaults.
 */
package com.instacart.client.checkout.v3.steps

import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions

data class ICTierSelection(val tier: ICTieredServiceOptions.Tier?, val time: ICTieredServiceOptions.Time?)
