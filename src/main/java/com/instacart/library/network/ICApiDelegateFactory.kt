/*
 * Builds an ICApiDelegate from an ILRetrofitConfiguration.
 */
package com.instacart.library.network

interface ICApiDelegateFactory {
    fun create(retrofitConfiguration: ILRetrofitConfiguration): ICApiDelegate
}
