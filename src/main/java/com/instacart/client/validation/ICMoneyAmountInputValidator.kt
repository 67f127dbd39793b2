package com.instacart.client.validation

import com.instacart.client.core.ICCurrency
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import java.math.BigDecimal

/**
 * Validates that the input has less than or equal to [maxAmount] total, if the string is empty or zero the validator will return valid.
 */
class ICMoneyAmountInputValidator(
    private val maxAmount: BigDecimal,
    private val error: String
) : Validator {

    override fun validate(input: CharSequence): Validity {
        val max = maxAmount
        // Input that cannot be parsed is treated as zero, so it passes and is not reported as an
        // error.
        val enteredAmount = ICCurrency.localizedStringToBigDecimal(input.toString()) ?: BigDecimal.ZERO
        // BigDecimal equality depends on scale, so "0.00" is not equal to ZERO; the comparison
        // with max still accepts it unless max is negative.
        return if (enteredAmount != BigDecimal.ZERO && max < enteredAmount) {
            Validity.Error(error)
        } else {
            Validity.Valid
        }
    }
}
