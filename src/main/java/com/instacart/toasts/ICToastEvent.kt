/*
 * Carries a toast's message; duration is only a constructor parameter and is not kept as a
 * property.
 */
package com.instacart.toasts

class ICToastEvent(
    val message: String,
    duration: Int
)
