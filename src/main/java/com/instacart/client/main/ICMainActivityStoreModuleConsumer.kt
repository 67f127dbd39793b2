/*
 * Adapts two unrelated subscribers to one Rx Consumer, picked by an integer kind that the chosen
 * constructor sets. For Forter tracking, each fragment flow state is compared with the tracker's
 * remembered key and tab type. Navigation is reported only when the visible key or the selected
 * tab changes and the SDK delegate reports initialized. For the group carts list, each LCE event
 * either shows progress, stores the content model and rebuilds the adapter's list, or shows the
 * error. The target is cast on every call, so kind and target must match, which the private
 * primary constructor ensures.
 */
package com.instacart.client.main

import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.NavigationType
import com.instacart.client.browse.containers.contract.ICBrowseContainerFragmentKey
import com.instacart.client.checkout.v3.ICCheckoutContract
import com.instacart.client.forter.ICForterSdkDelegate
import com.instacart.client.groupcart.ICGroupCartsListFragment
import com.instacart.client.groupcart.delegates.CreateGroupCartRenderModel
import com.instacart.client.groupcart.delegates.HeaderRenderModel
import com.instacart.client.groupcart.model.ICGroupCartsScreenRenderModel
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.mainstore.ICMainTabRenderModel
import com.instacart.formula.android.FragmentFlowState
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

// kind 0 tracks Forter navigation events, kind 1 renders the group carts list.
class ICMainActivityStoreModuleConsumer private constructor(
    val kind: Int,
    val target: Any
) : Consumer<Any> {

    /**
     * The tracker keeps the last seen key and the last tab type, so events fire only on change.
     */
    constructor(forterNavigationDelegate: ICForterNavigationTracker) : this(0, forterNavigationDelegate)

    constructor(fragment: ICGroupCartsListFragment) : this(1, fragment)

    /**
     * Both the target and the item are cast without checks, so an item of the wrong type throws
     * ClassCastException.
     */
    override fun accept(item: Any) {
        when (kind) {
            0 -> {
                val forterNavigationDelegate = target as ICForterNavigationTracker
                val fragmentFlowState = item as FragmentFlowState
                val visibleState = fragmentFlowState.visibleState()
                // With no visible fragment the event is ignored, and the remembered key and tab
                // type stay as they were.
                if (visibleState != null) {
                    val key = visibleState.key
                    val renderModel = visibleState.renderModel
                    // The key check and the tab check below are independent, so a call where both
                    // the key and the tab change can send two navigation events.
                    if (forterNavigationDelegate.lastKey != key) {
                        if (key is ICCheckoutContract) {
                            if (forterNavigationDelegate.forterSdkDelegate.initialized) {
                                ForterSDK.getInstance().trackNavigation(NavigationType.CHECKOUT, "Checkout")
                            }
                        } else if ((key is ICBrowseContainerFragmentKey) && forterNavigationDelegate.forterSdkDelegate.initialized) {
                            ForterSDK.getInstance().trackNavigation(NavigationType.PRODUCT, "BrowseContainer")
                        }
                    }
                    val selectedTabType: ICMainStoreTab.Type?
                    if (renderModel is ICMainTabRenderModel) {
                        selectedTabType = renderModel.selectedTabType
                    } else {
                        selectedTabType = null
                    }
                    // A null tab type, from a non-tab render model, never triggers tracking but
                    // still overwrites the last tab type below.
                    if (selectedTabType != forterNavigationDelegate.lastTabType && selectedTabType != null) {
                        // Only the storefront and coupons tabs are reported; any other tab type is
                        // remembered without an event.
                        if (selectedTabType == ICMainStoreTab.Type.STOREFRONT) {
                            if (forterNavigationDelegate.forterSdkDelegate.initialized) {
                                ForterSDK.getInstance().trackNavigation(NavigationType.PRODUCT, "Storefront")
                            }
                        } else if (selectedTabType == ICMainStoreTab.Type.COUPONS && forterNavigationDelegate.forterSdkDelegate.initialized) {
                            ForterSDK.getInstance().trackNavigation(NavigationType.PRODUCT, "BrowseContainer")
                        }
                    }
                    // Both values are updated even while the SDK is not initialized, so a change
                    // seen before initialization is never reported later.
                    forterNavigationDelegate.lastKey = key
                    forterNavigationDelegate.lastTabType = selectedTabType
                }
            }
            else -> {
                val fragment = target as ICGroupCartsListFragment
                val event = item as UCT<*>
                val type = event.asLceType()
                // Loading shows progress only when a screen exists, and the previously stored
                // render model is kept.
                if (type is Type.Loading.UnitType) {
                    fragment.screen?.showProgress(true)
                } else if (type is Type.Content) {
                    val value = type.value as ICGroupCartsScreenRenderModel
                    // The model is stored before the null check on screen, so it is kept even when
                    // no screen is attached.
                    fragment.renderModel = value
                    val screen = fragment.screen
                    if (screen != null) {
                        screen.showProgress(false)
                        val personalCarts = value.personalCarts
                        val sharedCarts = value.sharedCarts
                        // The capacity covers every cart plus the optional header and the create
                        // row. Example: 2 personal and 0 shared carts give [p1, p2, create] with
                        // no header; 1 personal and 2 shared give [p1, header, s1, s2, create].
                        val list = ArrayList<Any>(personalCarts.size + sharedCarts.size + 2)
                        list.addAll(personalCarts)
                        if (sharedCarts.isNotEmpty()) {
                            list.add(HeaderRenderModel)
                            list.addAll(sharedCarts)
                        }
                        list.add(CreateGroupCartRenderModel)
                        screen.diffManager.applyChanges(screen.adapter, list)
                    }
                } else {
                    // Any other LCE type, including loading variants other than the unit one,
                    // throws IllegalStateException from inside accept.
                    if (type !is Type.Error.ThrowableType) {
                        throw IllegalStateException("this should not happen: $type")
                    }
                    fragment.showError(type.value)
                }
            }
        }
    }
}
