/*
 * Lists what the track-delivery code must be given: everything WithContext and WithApi require,
 * plus order and shopper-location repositories, a delivery text factory and a dialog render model
 * factory.
 */
package com.instacart.client.trackdelivery

import com.instacart.client.api.di.WithApi
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.api.v2.account.ICShopperLocationV2Repo
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.di.dependencies.WithContext

interface ICTrackDeliveryDI {
    interface Dependencies : WithContext, WithApi {
        fun orderV2Repo(): ICOrderV2Repo
        fun shopperLocationV2Repo(): ICShopperLocationV2Repo
        fun trackDeliveryTextFactory(): ICTrackDeliveryTextFactory
        fun confirmRenderModelFactory(): ICDialogRenderModelFactory
    }
}
