/*
 * The three validation states a text input can be in.
 */
package com.instacart.client.core.views.validation

enum class ICTextInputValidationState {
    NONE,
    INVALID,
    VALID
}
