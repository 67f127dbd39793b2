/*
 * Single-method interface that maps text to a Validity, so it can be written as a lambda.
 */
package com.instacart.design.inputs

fun interface Validator {
    fun validate(text: CharSequence): Validity
}
