/*
 * Declares an alert spec with a dismiss-request callback property and an empty nested Action type.
 */
package com.instacart.design.compose.organisms.specs

class AlertSpec {
    val onDismissRequest: () -> Unit get() = throw NullPointerException()

    class Action
}
