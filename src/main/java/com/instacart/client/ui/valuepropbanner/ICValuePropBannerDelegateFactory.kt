/*
 * Declares a factory that supplies the adapter delegate drawing value-prop banner render models.
 */
package com.instacart.client.ui.valuepropbanner

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICValuePropBannerDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICValuePropBannerRenderModel>
}
