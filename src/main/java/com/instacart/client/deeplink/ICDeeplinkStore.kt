/*
 * Holds deeplink-related values: guest login parameters, the Branch installation id and the
 * install referrer.
 */
package com.instacart.client.deeplink

interface ICDeeplinkStore {
    var guestLoginParams: String?

    var branchInstallationId: String?

    fun setInstallReferrer(value: String?)

    fun removeGuestLoginParams()
}
