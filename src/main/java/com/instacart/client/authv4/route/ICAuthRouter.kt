/*
 * Turns auth navigation requests into calls on the fragment router, the activity store and a web
 * page router. Show, modal and back-to-login moves pass the fade-in animations; closing and URL
 * opening go through the activity store's send, whose lambda receives the activity.
 */
package com.instacart.client.authv4.route

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.authv4.login.ICAuthLoginKey
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentKey

class ICAuthRouter(
    val activityStore: ActivityStoreContext<ICAuthV4Activity>,
    val webPageRouterFactory: ICWebPageRouterFactory,
    val fragmentRouter: ICAuthFragmentRouter,
) {

  fun closeAuthActivity() = activityStore.send { it.finish() }

  fun routeTo(key: FragmentKey) = with(fragmentRouter) {
    showContract(key, animationDelegate.fadeInFragmentAnimations)
  }

  fun routeAsModal(key: FragmentKey) = with(fragmentRouter) {
    showContractAsModalFragment(key, animationDelegate.fadeInFragmentAnimations)
  }

  /**
   * Pops the current fragment before showing the login key.
   */
  fun navigateBackToLogin(key: ICAuthLoginKey) = with(fragmentRouter) {
    popFragmentAndNavigateTo(key, animationDelegate.fadeInFragmentAnimations)
  }

  fun popToRootFragment() = with(fragmentRouter) {
    // Inside with, this resolves to the fragment router's method, so it does not recurse.
    popToRootFragment()
  }

  fun routeToUrl(url: String) = activityStore.send { activity ->
    webPageRouterFactory.create(activity).open(url)
  }
}
