/*
 * Turns an Input into a password field with a show and hide icon. setup applies the
 * passwordVisible flag: hidden uses a PasswordTransformationMethod and the hide icon, and visible
 * removes the transformation. The icon's click flips the flag and calls setup again, which
 * registers the handler again.
 */
package com.instacart.design.inputs.utils

import android.text.method.PasswordTransformationMethod
import androidx.appcompat.content.res.AppCompatResources
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input

class PasswordVisibilityHelper(
    private val input: Input,
    private val toggleContentDescription: String?
) {

    private val transformationMethod = PasswordTransformationMethod()
    private var passwordVisible = false

    fun setup() {
        val context = input.context

        val (transform, icon) = if (passwordVisible) {
            null to R.drawable.ds_security_view
        } else {
            transformationMethod to R.drawable.ds_security_hide
        }

        input.endIconContentDescription = toggleContentDescription
        input.endIcon = AppCompatResources.getDrawable(context, icon)?.mutate()

        // The transformation and cursor change only when the state differs, so a repeated setup
        // leaves the selection alone.
        if (input.transformationMethod != transform) {
            input.transformationMethod = transform

            val textBefore = input.text

            // Keep cursor at end of current text
            input.setSelection(textBefore?.length ?: 0)
        }

        input.setOnEndIconClick {
            passwordVisible = !passwordVisible
            setup()
        }
    }
}
