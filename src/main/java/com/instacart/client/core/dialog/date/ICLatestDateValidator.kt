/*
 * Accepts only dates strictly before the given limit. A date equal to the limit fails, and
 * getValidationError returns the message for it; otherwise it returns an empty string.
 */
package com.instacart.client.core.dialog.date

import java.io.Serializable
import java.util.Date

class ICLatestDateValidator(
    private val latestDateValidator: Date,
    private val errorMessage: String
) : ICDateDialogFragment.Validator, Serializable {
  override fun isValid(date: Date): Boolean {
    return date.before(latestDateValidator)
  }

  override fun getValidationError(date: Date): String {
    return if (!isValid(date)) {
      errorMessage
    } else {
      ""
    }
  }
}
