/*
 * Pairs a binding function with a ViewBinding, so calling invoke later runs that function on that
 * binding.
 */
package com.instacart.client.orderstatus.totals.lines

import androidx.viewbinding.ViewBinding

private class TotalsLineBindAction(
    private val thisRun: Function1<ViewBinding, Unit>,
    private val binding: ViewBinding
) : Function0<Unit> {

    override fun invoke() {
        thisRun(binding)
    }
}
