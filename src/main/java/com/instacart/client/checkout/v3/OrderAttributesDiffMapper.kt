/*
 * Each call reads the previous state from the shared ref, diffs its order attributes against the
 * new state's, and then stores the new state there, so calls must run one at a time and in
 * emission order.
 */
package com.instacart.client.checkout.v3

import androidx.collection.ArraySet
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

// Pairs each state with the previous one and collects order attribute keys that were added, removed or changed.
internal class OrderAttributesDiffMapper<T : ICCheckoutState?, R : ICCheckoutState>(latest: Ref.ObjectRef<R?>) : Function<R, Triple<T, R, Set<String>>> {

    private val latest: Ref.ObjectRef<R?>

    init {
        this.latest = latest
    }

    override fun apply(newState: R): Triple<T, R, Set<String>> {
        val oldState = latest.element

        // On the first call the ref holds null, so every key of the new state lands in the diff.
        val oldAttrs: Map<String, Any?> = oldState?.orderAttributes ?: mapOf()
        val newAttrs: Map<String, Any?> = newState.orderAttributes

        val diff = ArraySet<String>(0)

        val diffKeys = ArrayList<String>(oldAttrs.keys.minus(newAttrs.keys))
        diff.addAll(diffKeys)

        diffKeys.clear()
        diffKeys.addAll(newAttrs.keys.minus(oldAttrs.keys))
        diff.addAll(diffKeys)

        // A key present on both sides counts as changed only when the toString forms of its values
        // differ; for example 1 against "1" is unchanged, while null against 0 is changed.
        val equalAttTypes: Set<String> = oldAttrs.keys.intersect(newAttrs.keys)

        for (key in equalAttTypes) {
            val currentAttr = oldAttrs[key]
            val currentString: String? = currentAttr?.toString()

            val newString: String? = newAttrs[key]?.toString()

            if (currentString != newString) {
                diff.add(key)
            }
        }

        val item = Triple<T, R, Set<String>>(oldState as T, newState, diff)
        latest.element = newState
        return item
    }
}
