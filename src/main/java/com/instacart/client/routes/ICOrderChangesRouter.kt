/*
 * Routes an order-changes app route to one of two screen stacks, chosen by the route's v4 flag.
 * Both paths first check whether the route asks to pop back while a fragment tagged "order changes
 * v3" is in the stack; if so, they pop down to it and show nothing new. Otherwise the destination
 * decides the result: CHAT shows the order changes screen and then the chat screen, ORDER_CHANGES
 * shows only the order changes screen, ONLY_CHAT shows only chat, and any other value does
 * nothing. The V3 path shows a tagged contract, while the V4 path shows a key built from the
 * delivery id.
 */
package com.instacart.client.routes

import android.os.Handler
import com.instacart.client.ICMainActivity
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.orderchanges.ICOrderChangesKey
import com.instacart.client.orderchanges.v3.ICOrderChangesV3Contract
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination
import com.instacart.client.receipt.orderchanges.chat.ICChatKey

class ICOrderChangesRouter(
    val activity: ICMainActivity,
    val fragmentRouter: ICMainFragmentRouter
) {

    /**
     * A false v4 flag takes the V3 path, so routes that never set the flag go to V3.
     */
    fun route(changes: ICAppRoute.OrderChanges) {
        if (!changes.v4) {
            routeToOrderChangesV3(changes)
        } else {
            routeToOrderChangesV4(changes)
        }
    }

    private fun routeToOrderChangesV3(changes: ICAppRoute.OrderChanges) {
        val fm = activity.fragmentManagerHelper
        when {
            // Both conditions must hold to pop; otherwise, even when the fragment is in the stack,
            // the else branch below shows a new screen.
            changes.popBackIfFragmentInStack && fm.has("order changes v3") -> {
                // With inclusive false, the tagged fragment stays on top and only fragments above
                // it are removed; immediate applies the pop now instead of queueing it.
                fm.popFragmentsUntil(
                    tag = "order changes v3",
                    inclusive = false,
                    immediate = true)
            }

            else -> {
                // An empty id is only logged, and the destination switch below still runs with it.
                if (changes.obfuscatedDeliveryId.isEmpty()) {
                    ICLog.e("Could not show order changes V3 with route $changes")
                }
                // Destinations not listed here fall to the empty else branch, so the route opens
                // no screen.
                when (changes.destination) {
                    ICOrderChangesDestination.CHAT -> {
                        fragmentRouter.showContract(ICOrderChangesV3Contract(
                            obfuscatedDeliveryId = changes.obfuscatedDeliveryId,
                            isSandboxMode = changes.isSandboxMode,
                            tag = "order changes v3"))
                        // Chat is added on a later main loop pass, unless the fragment manager is gone by then
                        Handler().post {
                            // This check runs when the posted block executes, not when it is
                            // posted, so it sees the state after the order changes screen was
                            // added.
                            if (activity.supportFragmentManager.isDestroyed) {
                                ICLog.e("destroyed fragment manager, skipping adding chat for ${changes.deliveryId}")
                            } else {
                                fragmentRouter.showContract(ICChatKey(changes.deliveryId, isSandboxMode = changes.isSandboxMode))
                            }
                        }
                    }
                    ICOrderChangesDestination.ORDER_CHANGES -> {
                        fragmentRouter.showContract(ICOrderChangesV3Contract(
                            obfuscatedDeliveryId = changes.obfuscatedDeliveryId,
                            isSandboxMode = changes.isSandboxMode,
                            tag = "order changes v3"))
                    }
                    ICOrderChangesDestination.ONLY_CHAT -> {
                        // Chat is opened by itself, with no order changes screen under it.
                        fragmentRouter.showContract(ICChatKey(changes.deliveryId, isSandboxMode = changes.isSandboxMode))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * This follows the same pop and destination rules as the V3 path, but it shows
     * ICOrderChangesKey, built from the plain delivery id, instead of the V3 contract.
     */
    private fun routeToOrderChangesV4(changes: ICAppRoute.OrderChanges) {
        val fm = activity.fragmentManagerHelper
        when {
            // The pop check looks for the same "order changes v3" tag as the V3 path.
            changes.popBackIfFragmentInStack && fm.has("order changes v3") -> {
                fm.popFragmentsUntil(
                    tag = "order changes v3",
                    inclusive = false,
                    immediate = true)
            }

            else -> {
                if (changes.obfuscatedDeliveryId.isEmpty()) {
                    ICLog.e("Could not show order changes V4 with route $changes")
                }
                when (changes.destination) {
                    ICOrderChangesDestination.CHAT -> {
                        fragmentRouter.showContract(ICOrderChangesKey(changes.deliveryId))
                        // Chat is added on a later main loop pass, unless the fragment manager is gone by then
                        Handler().post {
                            if (activity.supportFragmentManager.isDestroyed) {
                                ICLog.e("destroyed fragment manager, skipping adding chat for ${changes.deliveryId}")
                            } else {
                                fragmentRouter.showContract(ICChatKey(changes.deliveryId, isSandboxMode = changes.isSandboxMode))
                            }
                        }
                    }
                    ICOrderChangesDestination.ORDER_CHANGES -> {
                        fragmentRouter.showContract(ICOrderChangesKey(changes.deliveryId))
                    }
                    ICOrderChangesDestination.ONLY_CHAT -> {
                        // Here chat is shown directly, with no posting, because no other screen is
                        // added first.
                        fragmentRouter.showContract(ICChatKey(changes.deliveryId, isSandboxMode = changes.isSandboxMode))
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
