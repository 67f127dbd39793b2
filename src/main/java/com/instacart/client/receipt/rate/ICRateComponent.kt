/*
 * Lets the rate activity be injected and supplies the returns feature's dependencies.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.returns.ICReturnsFeatureFactory

interface ICRateComponent : ICReturnsFeatureFactory.Dependencies {
    fun inject(activity: ICRateActivity)
}
