/*
 * Leaves the auth activity after login by sending actions to it through the store context: full
 * users are sent to the storefront, guests return to the caller.
 */
package com.instacart.client.authv4.loggedin

import android.app.Activity
import com.instacart.client.auth.core.ICNavigateToStoreRouter
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.formula.android.ActivityStoreContext

class ICLoggedInExperienceRouterImpl(
    val storefrontRouter: ICNavigateToStoreRouter,
    val activityStoreContext: ActivityStoreContext<ICAuthV4Activity>
) : ICLoggedInExperienceRouter {

    override fun proceedToLoggedInExperience() {
        activityStoreContext.send {
            storefrontRouter.showStore(this)
        }
    }

    override fun proceedGuestToLoggedInExperience() {
        activityStoreContext.send {
            // Set before finish so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
