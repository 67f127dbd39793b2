/*
 * Delegates isValid to the wrapped validator and carries an optional error message.
 */
package com.instacart.client.core.views.validation

class ICValidatorWithMessages(
    private val validator: ICTextValidator,
    val errorMessage: CharSequence?
) : ICTextValidator by validator
