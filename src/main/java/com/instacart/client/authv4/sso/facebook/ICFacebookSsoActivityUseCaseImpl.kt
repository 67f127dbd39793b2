/*
 * Opens the Facebook connect screen by sending a block to the ActivityStoreContext, and that block
 * runs with the ICAuthV4Activity as its receiver.
 */
package com.instacart.client.authv4.sso.facebook

import com.instacart.client.auth.sso.facebook.ICFacebookConnectActivity
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.formula.android.ActivityStoreContext

internal class ICFacebookSsoActivityUseCaseImpl(
    val activityStoreContext: ActivityStoreContext<ICAuthV4Activity>
) : ICFacebookSsoActivityUseCase {

    fun promptFacebookSso() {
        activityStoreContext.send {
            // 281 is the request code under which the Facebook connect result comes back
            startActivityForResult(ICFacebookConnectActivity.createIntent(this), 281)
            // Zero resource ids turn off the enter and exit animations for this screen switch.
            overridePendingTransition(0, 0)
        }
    }
}
