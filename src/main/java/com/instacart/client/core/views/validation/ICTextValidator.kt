/*
 * Yes/no check on text that may be null.
 */
package com.instacart.client.core.views.validation

interface ICTextValidator {
    fun isValid(value: String?): Boolean
}
