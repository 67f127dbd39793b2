package com.instacart.client.account.ebt

import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import okhttp3.ResponseBody

/**
 * SNAP EBT settings requests. Saving the markers setting goes through a request store node, so
 * screens can send the new value and formulas can follow the last result; a failed save shows the
 * error handler's toast.
 */
class ICSnapEbtSettingsRepo(
    requestStore: ICRequestStore,
    errorHandler: ICEbtSaveMarkersErrorHandler,
) {
    private val saveMarkersNode: ICRequestTypeNode<Boolean, ResponseBody> = requestStore.node(
        ICSnapEbtSettingsApi::class,
        "save ebt markers",
        onError = errorHandler
    ) { api: ICSnapEbtSettingsApi, enable: Boolean -> api.updateEbtMarkers(enable) }

    fun saveMarkersRequestNode(): ICRequestTypeNode<Boolean, ResponseBody> = saveMarkersNode
}
