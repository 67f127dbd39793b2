/*
 * Forwards item detail callbacks to account storage and to a third party navigation tracker. A
 * birth date change is saved through the account service as the last order birthday. An item being
 * shown is logged and, if the tracker's delegate reports it is ready, sent as a product navigation
 * event.
 */
package com.instacart.client.itemdetails

import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.interfaces.IForterSDK
import com.forter.mobile.fortersdk.models.NavigationType
import com.instacart.client.account.ICAccountService
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.forter.ICForterSdkDelegate
import com.instacart.client.itemdetail.ICItemDetailCallbacks
import com.instacart.client.logging.ICLog
import java.util.Date

class ICItemDetailIntegrations(
    val forterDelegate: ICForterSdkDelegate,
    val accountService: ICAccountService,
) : ICItemDetailCallbacks {

    override fun onBirthDateChanged(date: Date?) {
        ICLog.d("birth date changed: $date")
        accountService.saveLastOrderBirthday(date)
    }

    override fun onItemShown(itemId: ICLegacyItemId?) {
        ICLog.d("item shown: $itemId")
        // The SDK singleton is only used once the delegate reports it initialized; before that,
        // shown items are logged but not tracked.
        if (forterDelegate.initialized) {
            val forterSdk: IForterSDK = ForterSDK.getInstance()
            // A null item id is passed on as a null identifier rather than skipping the event.
            forterSdk.trackNavigation(NavigationType.PRODUCT, "ItemDetail", itemId?.value, null, null, )
        }
    }
}
