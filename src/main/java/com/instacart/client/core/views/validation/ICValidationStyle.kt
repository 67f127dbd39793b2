/*
 * Color ints for the error and success states.
 */
package com.instacart.client.core.views.validation

import androidx.annotation.ColorInt

data class ICValidationStyle(
    @ColorInt val errorColor: Int,
    @ColorInt val successColor: Int
)
