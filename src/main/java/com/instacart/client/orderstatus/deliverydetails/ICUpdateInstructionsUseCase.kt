package com.instacart.client.orderstatus.deliverydetails

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.orderstatus.ICOrderUpdateRelay

/**
 * Holds the API server, order repo and update relay, and has no members yet.
 */
class ICUpdateInstructionsUseCase(
    private val apiServer: ICApiServer,
    private val orderRepo: ICOrderV2Repo,
    private val manualTriggerRelay: ICOrderUpdateRelay
) {
}
