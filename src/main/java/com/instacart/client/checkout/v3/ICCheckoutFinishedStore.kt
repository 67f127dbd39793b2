package com.instacart.client.checkout.v3

import android.content.Context
import android.content.SharedPreferences

class ICCheckoutFinishedStore(
    context: Context
) {
    /**
     * Private to this app, under a fixed file name.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences("checkout-finished", Context.MODE_PRIVATE)
}
