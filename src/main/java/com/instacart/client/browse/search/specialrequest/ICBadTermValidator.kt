/*
 * Checks text input against titled groups of forbidden terms and reports the outcome both as a
 * Validity and through callbacks. Patterns are compiled once at construction, and validate checks
 * blankness first, then returns at the first matching term.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

class ICBadTermValidator(
    private val blankErrorMessage: String?,
    badTerms: List<ICBadTerms>,
    private val onBadTermError: (badTerm: String) -> Unit,
    private val onValid: () -> Unit,
    private val onBlank: (() -> Unit)?,
) : Validator {

    /**
     * Each term is lowercased, regex-escaped and wrapped in \b so it matches only whole words,
     * e.g. "egg" does not match "eggplant".
     */
    private val badTermData = badTerms.map { badTerm ->
        ICBadTermData(
            title = badTerm.title,
            terms = badTerm.terms.map { term ->
                val pattern = Regex( "\\b${Regex.escape(term.lowercase())}\\b")
                Pair(term, pattern)
            }
        )
    }

    override fun validate(input: CharSequence): Validity {
        // With no blank message set, blank input goes on to the term checks.
        if (input.isBlank() && blankErrorMessage != null) {
            onBlank?.invoke()
            return Validity.Error(blankErrorMessage)
        }

        for (data in badTermData) {
            for ((term, pattern) in data.terms) {
                if (pattern.containsMatchIn(input.toString().lowercase())) {
                    onBadTermError(term)
                    return Validity.Error(data.title)
                }
            }
        }

        onValid()
        return Validity.Valid
    }
}
