/*
 * A single RxJava Consumer type with three unrelated behaviors. Each constructor builds the
 * private inner consumer, and accept forwards every item to it. Items arrive as Any and are cast
 * inside each lambda, so an item of the wrong type throws ClassCastException.
 */
package com.instacart.client.main

import android.widget.Button
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.deeplink.ICDeeplinkRouter
import com.instacart.client.groupcart.ICStartGroupCartInviteFragment
import com.instacart.client.logging.ICLog
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

class ICStatusBarColorConsumer : Consumer<Any> {
    private val consumer: Consumer<Any>
    constructor(controller: ICStatusBarColorController) {
        // Items must be Booleans. The controller recomputes the status bar after each new
        // cart-open flag.
        consumer = Consumer { isOpen ->
            controller.isCartOpen = isOpen as Boolean
            controller.refresh()
        }
    }

    constructor(fragment: ICStartGroupCartInviteFragment, deeplinkRouter: ICDeeplinkRouter) {
        // Items must be UCT<ICCartConfigurationV3>; loading is ignored, content opens the cart
        // through the deeplink router and an error shows a snackbar.
        consumer = Consumer { stateUt ->
            @Suppress("UNCHECKED_CAST")
            when (val state = (stateUt as UCT<ICCartConfigurationV3>).asLceType()) {
                is Type.Loading.UnitType -> {
                    // do nothing
                }
                is Type.Content -> {
                    // The content value itself is not read, so any content result navigates to the
                    // cart.
                    deeplinkRouter.navigateToDeeplink(fragment.requireActivity(), "/cart")
                }
                is Type.Error.ThrowableType -> {
                    ICLog.e(state.value)
                    // A throwable with a null message produces a snackbar with empty text.
                    Snackbar.make(fragment.requireView(), state.value.message.orEmpty(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                else -> throw IllegalStateException("this should not happen: $state")
            }
        }
    }

    constructor(button: Button) {
        // Items must be CharSequence. Each one shows a long toast using the button's context.
        consumer = Consumer { msg ->
            Toast.makeText(button.context, msg as CharSequence, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs whichever behavior the chosen constructor installed.
     */
    override fun accept(t: Any) {
        consumer.accept(t)
    }

}
