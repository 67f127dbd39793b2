/*
 * Pairs a binding action with its binding so that the two can run later as a call with no
 * arguments.
 */
package com.instacart.client.orderstatus.status

import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ICStatusRowBindRunner<VB : ViewBinding>(val thisRun: Function1<VB, Unit>, val binding: VB) : Function0<Unit> {
    override fun invoke() {
        thisRun.invoke(binding)
    }
}
