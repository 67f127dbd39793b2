package com.instacart.client.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.instacart.client.ICMainActivity
import com.instacart.library.util.ILUriUtil

class ICDeeplinkRouterImpl(
    private val loggedInRouterDecorator: ICLoggedInRouterDecorator
) : ICDeeplinkRouter {

    override fun navigateToDeeplink(
        activity: Activity,
        deeplink: String
    ) {
        val deeplinkUri = Uri.parse(deeplink)

        with(loggedInRouterDecorator) {
            // A routable link opens the main activity; any other web URL opens in a browser, so a
            // link starts at most one activity.
            if (router.isValid(deeplinkUri.toRoute())) {
                val deeplinkIntent = Intent(activity, ICMainActivity::class.java).apply {
                    data = deeplinkUri
                }
                activity.startActivity(deeplinkIntent)
                return
            }
        }

        if (ILUriUtil.isWebUrl(deeplink)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, deeplinkUri))
        }
    }
}
