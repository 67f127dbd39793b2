package com.instacart.client.authv4.verificationcode

import com.instacart.client.authv4.TestLayoutFormula
import com.instacart.client.authv4.noOp
import com.instacart.formula.rxjava3.toObservable
import org.junit.Assert.assertEquals
import org.junit.Test

/** The email verification code screen: its title is the layout's security verification code title. */
class ICAuthVerificationCodeFormulaTest {

  @Test fun titleIsTheEmailCodeTitle() {
    val formula = ICAuthVerificationCodeFormula(TestLayoutFormula(), noOp(), ICAuthVerificationCodeContentFactory(noOp()), noOp())
    val input = ICAuthVerificationCodeFormula.Input("ada@example.com", {}, {}, requestFocusAndShowKeyboardInitially = false)
    val observer = formula.toObservable(input).test()

    assertEquals("Code", observer.values().last().title)
    observer.dispose()
  }
}
