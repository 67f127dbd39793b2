/*
 * Defines a sealed hierarchy of three data classes for a name form: the entered first and last
 * name, an optional error message per field, and the label texts including the submit button. Each
 * class has an EMPTY instance built from its defaults.
 */
package com.instacart.client.checkout.v3.steps

sealed class NameStep {
  data class Input(
      val firstName: String = "",
      val lastName: String = ""
  ) : NameStep() {
    companion object {
      val EMPTY = NameStep.Input()
    }
  }

  data class ErrorText(
      val firstName: String? = null,
      val lastName: String? = null
  ) : NameStep() {
    companion object {
      val EMPTY = NameStep.ErrorText(firstName = null, lastName = null)
    }
  }

  data class Labels(
      val firstName: String = "",
      val lastName: String = "",
      val submitButton: String = "",
  ) : NameStep() {
    companion object {
      val EMPTY = Labels()
    }
  }
}
