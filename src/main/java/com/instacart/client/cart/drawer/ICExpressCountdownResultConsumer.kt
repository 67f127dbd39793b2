/*
 * Shows a long toast for the outcome of a request tied to an express countdown module. Content
 * shows the module's success text, a throwable error shows a fixed error string, and loading shows
 * nothing.
 */
package com.instacart.client.cart.drawer

import android.widget.Toast
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.ordersuccess.ICExpressCountdownData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownProvider
import com.instacart.client.starmarket.R
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

class ICExpressCountdownResultConsumer(
    private val provider: ICExpressCountdownProvider,
    private val module: ICComputedModule<*>
) : Consumer<UCT<ICBaseMetaResponse>> {
    override fun accept(result: UCT<ICBaseMetaResponse>) {
        // Any state other than unit loading, content or throwable error throws
        // IllegalStateException.
        when (val type = result.asLceType()) {
            is Type.Loading.UnitType -> {

            }
            is Type.Content -> {
                // display success notification
                val data = module.data as ICExpressCountdownData
                // The cast assumes the module holds ICExpressCountdownData; any other data type
                // throws ClassCastException.
                Toast.makeText(provider.context, data.startTrialSuccessNotificationText, Toast.LENGTH_LONG).show()
            }
            is Type.Error.ThrowableType -> {
                Toast.makeText(provider.context, provider.context.getString(R.string.ic__express_countdown_error), Toast.LENGTH_LONG).show()
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
