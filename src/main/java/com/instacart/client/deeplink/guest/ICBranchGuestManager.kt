/*
 * Saves the guest id and match flag from a Branch link payload as a JSON string in the deeplink
 * store, and later reads that string back to ask the server to convert the guest.
 * processGuestParams has to run before syncGuestId for any request to be sent. The outcome of the
 * conversion is reported only as analytics events.
 */
package com.instacart.client.deeplink.guest

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.user.guest.ICBranchGuestConvertParams
import com.instacart.client.api.user.guest.ICConvertGuestApi
import com.instacart.client.deeplink.ICDeeplinkStore
import com.instacart.client.logging.ICLog
import org.json.JSONObject

class ICBranchGuestManager(
    private val configuration: ICDeeplinkStore,
    private val apiServer: ICApiServer,
    private val analytics: ICAnalyticsInterface,
    private val objectMapper: ObjectMapper
) {
    private fun ICBranchGuestConvertParams.toParamMap(): Map<String, Any?> = mutableMapOf(
        "guest_id" to guestId,
        "match_guarantee" to matchGuaranteed
    )

    /**
     * Keeps the guest of a clicked Branch link, to be converted once the user is signed in.
     */
    fun processGuestParams(payload: JSONObject) {
        // optString gives an empty string for a missing key, so a missing or blank id returns
        // early and leaves any earlier saved params in place.
        val guestId = payload.optString("guest_id").takeIf { it.isNotBlank() } ?: return
        val params = ICBranchGuestConvertParams(
            matchGuaranteed = payload.optBoolean("+match_guaranteed"),
            guestId = guestId
        )
        // Overwrites whatever params an earlier link saved.
        configuration.guestLoginParams = objectMapper.writeValueAsString(params)
    }

    fun syncGuestId() {
        val guestParams: ICBranchGuestConvertParams? = configuration.guestLoginParams?.let {
            try {
                objectMapper.readValue(it, object : TypeReference<ICBranchGuestConvertParams>() {})
            } catch (ex: Exception) {
                // Unreadable JSON is logged and treated as no params, so no request is sent and
                // nothing is removed.
                ICLog.e(ex, "Unable to deserialize guest params")
                null
            }
        }
        if (guestParams != null) {
            if (guestParams.guestId != null) {
                apiServer.createRequest(ICConvertGuestApi::class) {
                    convertGuest(guestParams)
                }
                    .subscribe({
                        analytics.track("store.guest_conversion_success", guestParams.toParamMap())
                    }, {
                        analytics.track("store.guest_conversion_failure", guestParams.toParamMap())
                    })
            }
            // Runs as soon as the request is started, before it completes, and also when guestId
            // is null, so each saved value is used only once.
            configuration.removeGuestLoginParams()
        }
    }
}
