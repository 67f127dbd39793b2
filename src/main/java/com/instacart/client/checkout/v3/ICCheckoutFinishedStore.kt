/*
 * Persists the latest finished-checkout event in a private shared preferences file so it can be
 * read back later. save writes a type key plus that variant's fields, read rebuilds the event from
 * the type key, and clear empties the file.
 */
package com.instacart.client.checkout.v3

import android.content.Context
import android.content.SharedPreferences

class ICCheckoutFinishedStore(
    context: Context
) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("checkout-finished", Context.MODE_PRIVATE)

    /**
     * Keeps one event: a later save replaces the earlier one.
     */
    fun save(event: ICCheckoutFinishedEvent) {
        // Clearing first drops keys left by the previous event, such as a stale path or flag, so
        // read cannot mix fields from two events.
        val editor = preferences.edit().clear()
        when (event) {
            is ICCheckoutFinishedEvent.OrderSuccess -> editor.putString("type", "order_success").putString("path", event.path)
            is ICCheckoutFinishedEvent.OnboardingPickup -> editor.putString("type", "onboarding_pickup").putString("path", event.path)
            is ICCheckoutFinishedEvent.Order -> {
                editor.putString("type", "order").putString("order_id", event.orderId)
                // A null flag writes no key, and readFlag later reads that back as null rather
                // than false.
                event.isPickup?.let { editor.putBoolean("is_pickup", it) }
                event.isMulti?.let { editor.putBoolean("is_multi", it) }
            }
        }
        editor.apply()
    }

    /**
     * The saved event, or null when none is kept.
     */
    fun read(): ICCheckoutFinishedEvent? {
        // A missing type, an unknown type or a missing required field makes read return null.
        val path = preferences.getString("path", null)
        return when (preferences.getString("type", null)) {
            "order_success" -> path?.let { ICCheckoutFinishedEvent.OrderSuccess(it) }
            "onboarding_pickup" -> path?.let { ICCheckoutFinishedEvent.OnboardingPickup(it) }
            "order" -> preferences.getString("order_id", null)?.let { orderId ->
                ICCheckoutFinishedEvent.Order(orderId, readFlag("is_pickup"), readFlag("is_multi"))
            }
            else -> null
        }
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private fun readFlag(key: String): Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null
}
