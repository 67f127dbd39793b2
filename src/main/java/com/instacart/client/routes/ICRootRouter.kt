/*
 * Makes sure one of two root screens, the storefront main tabs or the global home tabs, is on the
 * fragment stack, then optionally tells that root which tab to select through its event bus.
 * ensureRootIsAdded picks the key for the route and may pop the back stack down to that key's
 * entry. It shows the key only when no fragment with its tag exists.
 */
package com.instacart.client.routes

import com.instacart.client.ICMainActivity
import com.instacart.client.core.ensureMainThread
import com.instacart.client.globalhometabs.ICGlobalHomeTab
import com.instacart.client.globalhometabs.ICGlobalHomeTabsEventBus
import com.instacart.client.globalhometabs.ICGlobalHomeTabsKey
import com.instacart.client.globalhometabs.ICHomeTabAction
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICInitialLoggedInRoute
import com.instacart.client.mainstore.ICMainTabEventBus
import com.instacart.client.mainstore.ICMainTabsKey
import com.instacart.client.mainstore.ICTabChangeAction
import com.instacart.client.storefront.ICStorefrontParams
import com.instacart.formula.android.FragmentKey

class ICRootRouter(
    val activity: ICMainActivity,
    val mainTabEventBus: ICMainTabEventBus,
    val homeTabEventBus: ICGlobalHomeTabsEventBus,
    val fragmentRouter: ICMainFragmentRouter
) {
    /**
     * Template key; each storefront request shows a copy of it that carries that request's params.
     */
    val mainTabsContract = ICMainTabsKey("main-tabs", null)
    val globalHomeTabsKey = ICGlobalHomeTabsKey()

    fun ensureStorefrontIsVisible(
        keepBackStack: Boolean = false,
        addToBackStack: Boolean = true
    ) {
        ensureRootIsAdded(
            route = ICInitialLoggedInRoute.STOREFRONT,
            keepBackStack = keepBackStack,
            addToBackStack = addToBackStack
        )
    }

    fun navigateToStorefrontTab(tab: ICAppRoute.StorefrontTab) {
        ensureRootIsAdded(
            route = ICInitialLoggedInRoute.STOREFRONT,
            keepBackStack = tab.preserveBackstack,
            params = tab.params
        )
        mainTabEventBus.relay.accept(
            ICTabChangeAction(
                tab.tab,
                tab.tabData
            )
        )
    }

    /**
     * Always pops back to the home tabs entry. A null type publishes no tab change.
     */
    fun showHome(type: ICGlobalHomeTab.Type?) {
        ensureRootIsAdded(
            route = ICInitialLoggedInRoute.HOME_TABS,
            keepBackStack = false
        )
        if (type != null) {
            homeTabEventBus.relay.accept(ICHomeTabAction.Change(type))
        }
    }

    fun ensureRootIsAdded(
        route: ICInitialLoggedInRoute,
        keepBackStack: Boolean,
        addToBackStack: Boolean = true,
        params: ICStorefrontParams? = null
    ) {
        ensureMainThread()

        val fragmentKey: FragmentKey = when (route) {
            ICInitialLoggedInRoute.HOME_TABS -> {
                globalHomeTabsKey
            }
            ICInitialLoggedInRoute.STOREFRONT -> {
                // The shared template is not modified, and when no params are given the copy
                // carries null.
                mainTabsContract.copy(storefrontParams = params)
            }
        }

        if (!keepBackStack) {
            val fragmentManagerHelper = activity.fragmentManagerHelper
            val tag = fragmentKey.tag
            ensureMainThread()
            // The FragmentManager rejects back-stack pops once state is saved, so in that case the
            // pop is only logged and skipped.
            if (fragmentManagerHelper.isStateSaved) {
                fragmentManagerHelper.logAbortedFragmentsPop(tag)
            } else {
                // Pop entries from the top until the one with this tag; the bottom entry is never popped.
                for (i in fragmentManagerHelper.fragmentManager.backStackEntryCount - 1 downTo 1) {
                    // Example with entries [A, T, B, C] and tag T: i=3 pops C, i=2 pops B, and i=1
                    // matches and stops. Each pop removes the entry at i, so i-1 is the next top.
                    // If no entry matches, every entry except the bottom one is popped.
                    val entry = fragmentManagerHelper.fragmentManager.getBackStackEntryAt(i)
                    if (entry.name == tag) {
                        break
                    }
                    fragmentManagerHelper.fragmentManager.popBackStackImmediate()
                }
            }
        }
        // Skipping when a fragment with the tag already exists keeps repeated calls from stacking
        // a second root.
        if (activity.findFragmentByTag(fragmentKey.tag) == null) {
            fragmentRouter.showContract(fragmentKey, addToBackStack)
        }
    }
}
