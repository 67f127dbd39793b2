package com.instacart.design.inputs

import com.instacart.design.inputs.utils.PasswordVisibilityHelper

/**
 * Masks the input's text and shows an end icon that toggles between masked and plain text.
 */
fun Input.configureForPasswordToggle(toggleContentDescription: String? = null) {
    PasswordVisibilityHelper(this, toggleContentDescription).setup()
}
