/*
 * Combines two values in one of two ways, chosen by classId. Id 0 applies a state reducer to an
 * InternalState. Id 1 merges two lists by spreading the shorter list through the longer one. Each
 * id is exposed as a shared companion instance.
 */
package com.instacart.client.cart.drawer

import io.reactivex.rxjava3.functions.BiFunction

class `ICCartItemFormula$$ExternalSyntheticLambda0`(@JvmField val classId: Int) : BiFunction<Any, Any, Any> {

    override fun apply(first: Any, second: Any): Any {
        return when (classId) {
            0 -> {
                // Id 0 expects the current state first and a reducer function second, and returns
                // the reducer's result as the new state. Any other argument types throw
                // ClassCastException.
                val state = first as ICCartItemFormula.InternalState
                val function = second as (ICCartItemFormula.InternalState) -> ICCartItemFormula.InternalState
                function(state)
            }
            else -> {
                // Interleaves both lists, spreading the shorter one evenly over the longer one.
                val r1 = first as List<Any?>
                val r2 = second as List<Any?>
                // If either list is empty, the other list object is returned as is, not a merged
                // copy.
                if (r1.isEmpty()) {
                    return r2
                }
                if (r2.isEmpty()) {
                    return r1
                }
                val size = r1.size
                val size1 = r2.size
                // Each item gets the key floor(index * shorter / ownSize). For sizes 4 and 2,
                // step1 is 0.5 and step2 is 1.0. The first list's keys are then 0, 0, 1, 1 and the
                // second list's keys are 0, 1.
                val shorterSize = Math.min(size, size1).toDouble()
                val step1 = shorterSize / size
                val step2 = shorterSize / size1
                val positioned = ArrayList<Pair<Double, Any?>>()
                r1.forEachIndexed { index, item ->
                    positioned.add(Pair(Math.floor(index * step1), item))
                }
                r2.forEachIndexed { index, item ->
                    positioned.add(Pair(Math.floor(index * step2), item))
                }
                // sortedBy is stable and the first list is added first, so ties put first-list
                // items ahead. The example above yields a0, a1, b0, a2, a3, b1.
                positioned.sortedBy { it.first }.map { it.second }
            }
        }
    }

    companion object {
        /**
         * This instance uses id 0, the reducer-applying branch.
         */
        @JvmField
        val INSTANCE = `ICCartItemFormula$$ExternalSyntheticLambda0`(0)

        /**
         * This instance uses id 1, the list-merging branch.
         */
        @JvmField
        val `INSTANCE$com$instacart$client$recipes$collection$dynamic$ICRecipeThemesAndSetsDataFormula$$InternalSyntheticLambda$4$d0b46922ae2cc23f24db747b82d1439f8409f18b3afc8cda6d17a63389e29841$0` =
            `ICCartItemFormula$$ExternalSyntheticLambda0`(1)
    }
}
