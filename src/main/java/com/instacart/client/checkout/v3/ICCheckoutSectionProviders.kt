/*
 * Wraps an Android Context in a class with no further members.
 */
package com.instacart.client.checkout.v3

import android.content.Context

class ICCheckoutSectionProviders(
    val context: Context
)
