/*
 * Hands out adapter delegates for ICExpressCreditBackRenderModel rows without exposing their
 * holder type.
 */
package com.instacart.client.expresscreditback

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICExpressCreditBackAdapterDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICExpressCreditBackRenderModel>
}
