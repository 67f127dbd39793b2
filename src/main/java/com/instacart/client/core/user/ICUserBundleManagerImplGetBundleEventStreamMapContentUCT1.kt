package com.instacart.client.core.user

import com.instacart.client.ICMainDialogFormulaEvaluateOutline0
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the configuration UCT to a bundle UCT, passing loading and error through unchanged.
 */
class ICUserBundleManagerImplGetBundleEventStreamMapContentUCT1 : Function<Any, Any> {
    override fun apply(configurationUct: Any): Any {
        val lceType = (configurationUct as UCT<*>).asLceType()
        if (lceType is Type.Loading.UnitType) {
            return lceType
        }
        // Only content is rewrapped, holding the configuration's bundle.
        if (lceType is Type.Content<*>) {
            return Type.Content((lceType.value as ICLoggedInAppConfiguration).bundle)
        }
        if (lceType is Type.Error.ThrowableType) {
            return lceType
        }
        // Any other Type variant is treated as impossible and fails the stream.
        throw IllegalStateException(ICMainDialogFormulaEvaluateOutline0.messageOf("this should not happen: ", lceType))
    }
}
