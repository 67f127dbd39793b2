package com.instacart.client.phonenumber

import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula
import com.instacart.design.inputs.Validity
import org.junit.Assert.assertEquals
import org.junit.Test

class ICPhoneNumberInputFormulaTest {
  private val layout = ICPhoneNumberViewLayout("Phone", "Invalid number", "Enter a number")
  private val formula = ICPhoneNumberInputFormula()

  @Test fun numberIsCheckedForItsCallingCode() {
    assertEquals(Validity.Valid, formula.validate("+1", "4155550123", layout))
    assertEquals(Validity.Error("Invalid number"), formula.validate("+1", "12345", layout))
    assertEquals(Validity.Valid, formula.validate("+44", "2079460958", layout))
  }

  @Test fun emptyNumberGetsItsOwnMessage() {
    assertEquals(Validity.Error("Enter a number"), formula.validate("+1", "", layout))
  }
}
