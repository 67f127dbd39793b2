package com.instacart.client.checkout.v3

import com.instacart.client.retailerinfo.ICRetailerInfoState

import io.reactivex.rxjava3.functions.Predicate

class ICCheckoutV3FormulaExternalLambda18(private val id: Int) : Predicate<Any> {

    companion object {
        @JvmField
        val retailerInfoFormulaInstance = ICCheckoutV3FormulaExternalLambda18(1)

        @JvmField
        val INSTANCE = ICCheckoutV3FormulaExternalLambda18(0)
    }

    /**
     * The id picks the test. Instance 0 checks for keyboard intents, and the other instance
     * checks loading state.
     */
    override fun test(it: Any): Boolean {
        return when (id) {
            // Only the open and close keyboard intents pass.
            0 -> it == ICCheckoutIntent.OpenKeyboard || it == ICCheckoutIntent.CloseKeyboard
            else -> ((it as Pair<*, *>).second as ICRetailerInfoState).isLoading
        }
    }
}
