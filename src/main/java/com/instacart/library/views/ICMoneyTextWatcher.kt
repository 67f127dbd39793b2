package com.instacart.library.views

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.instacart.client.core.ICCurrency
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.min

class ICMoneyTextWatcher(
    private val afterValueFormatted: ((String) -> Unit)? = null
) : TextWatcher {
    private var isSelfChange = false
    private var isFirstLoad = true

    companion object {
        private val NUMBERS_ONLY_REGEX = Regex("[^0-9]")
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    // Formats text to monetary representation
    override fun afterTextChanged(s: Editable) {
        // Replacing the text below fires this watcher again; the flag stops that nested call from
        // reformatting the already formatted text.
        if (isSelfChange) {
            return
        } else if (isFirstLoad) {
            isFirstLoad = false
            // Move cursor to end of input
            Selection.setSelection(s, s.length)
        }
        isSelfChange = true

        // Determine if cursor from previous iteration is at the end of the text
        val isCursorAtEnd = Selection.getSelectionEnd(s) == s.length
        // Remember the previous iteration's cursor position
        val cursorPosition = Selection.getSelectionEnd(s)

        // Remove any chars that aren't digits. This prevents errors from whitespace, the dollar-sign, period, etc
        val input = NUMBERS_ONLY_REGEX.replace(s, "")
        // Every digit typed counts as cents, so the raw digits "1234" become 12.34 after the
        // divide by 100.
        val inputNumber = input.toBigDecimalOrNull()?.setScale(2)

        // Empty input or input with no digits formats as zero instead of failing.
        val dollarAmount = inputNumber?.divide(BigDecimal(100), RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO

        // Format the final dollar amount to the editor currency
        val formattedDollarAmount = ICCurrency.CURRENCY_EDITOR_FORMAT.format(dollarAmount)

        // Replacing the whole text can shift the old cursor past the new end, so the position is
        // clamped below.
        s.replace(0, s.length, formattedDollarAmount)

        Selection.setSelection(
            s,
            // When editing in the middle of the text we want to keep the cursor position, but when the formatted
            // text is appended to the end we need the cursor to move to the end of the input
            if (isCursorAtEnd) s.length else min(cursorPosition, s.length)
        )

        isSelfChange = false
        // Runs after the flag is cleared, so a listener that edits the text again is formatted
        // again.
        afterValueFormatted?.invoke(s.toString())
    }
}
