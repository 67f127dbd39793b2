package com.instacart.design.compose.foundation

import com.instacart.design.compose.atoms.IconSlot

/**
 * A toast: its message, optional icon and action, how long it stays, and what its action and its
 * dismissal do.
 */
interface ToastSpec {
    val message: String
    val actionLabel: String?
    val icon: IconSlot?
    val duration: ToastDuration

    fun performAction()

    fun dismiss()
}

/**
 * How long a toast stays before it dismisses itself.
 */
enum class ToastDuration {
    Short,
    Long,
    Indefinite
}
