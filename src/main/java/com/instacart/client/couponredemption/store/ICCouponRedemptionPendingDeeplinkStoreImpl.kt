/*
 * Persists the pending deeplink in a named shared-preferences file as two separate string keys.
 */
package com.instacart.client.couponredemption.store

import android.content.Context
import com.instacart.client.persistence.ICSharedPreferencesWrapper

class ICCouponRedemptionPendingDeeplinkStoreImpl(context: Context) :
    ICCouponRedemptionPendingDeeplinkStore {

    /**
     * The property reads and writes this store on every access and caches nothing itself.
     */
    val prefs = ICSharedPreferencesWrapper(context, "pending_coupon_code_prefs")

    override var deeplink: ICCouponRedemptionPendingDeeplinkStore.Deeplink?
        get() {
            val redemptionDeeplink = prefs.getString("coupon_redemption_deeplink", null)
            val couponCode = prefs.getString("coupon_code", null)
            // Both keys must be present: if only one was saved, such as coupon_code alone, the
            // getter returns null rather than a partial Deeplink.
            return if (redemptionDeeplink != null && couponCode != null) {
                ICCouponRedemptionPendingDeeplinkStore.Deeplink(redemptionDeeplink, couponCode)
            } else null
        }
        set(value) {
            // Assigning null still calls putString for both keys, passing null for each value
            // instead of skipping the writes.
            val redemptionDeeplink = value?.redemptionDeeplink
            val couponCode = value?.couponCode
            prefs.putString("coupon_redemption_deeplink", redemptionDeeplink)
            prefs.putString("coupon_code", couponCode)
        }
}
