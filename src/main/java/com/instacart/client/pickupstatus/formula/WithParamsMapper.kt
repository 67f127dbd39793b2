/*
 * An Rx mapping function that turns a path string into whatever formula.withParams returns for it.
 */
package com.instacart.client.pickupstatus.formula

import io.reactivex.rxjava3.functions.Function

private class WithParamsMapper(private val formula: ICPickupStatusFormula) : Function<String, Any> {
    override fun apply(path: String): Any = formula.withParams(path)
}
