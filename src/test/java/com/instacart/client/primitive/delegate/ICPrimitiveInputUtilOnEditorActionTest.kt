package com.instacart.client.primitive.delegate

import android.view.inputmethod.EditorInfo
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.primitive.ICInput
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ICPrimitiveInputUtilOnEditorActionTest {

  @Test fun nextAndDoneRunTheContinueActionOtherKeysAreLeftToTheKeyboard() {
    val continueAction = ICAction("focus_on_input")
    val input = ICInput(dataKey = "first_name", continueAction = continueAction)
    val actions = mutableListOf<Pair<ICInput, ICAction?>>()
    val model = ICInputDelegate.RenderModel(
      input = input,
      currentInput = null,
      immediatelyValidate = false,
      validator = Validator { Validity.Valid },
      requestFocus = false,
      onTextChanged = { _, _, _ -> },
      onFocusChanged = { _, _ -> },
      onEditorAction = { i, action -> actions += i to action },
    )
    val onEditorAction = ICPrimitiveInputUtilOnEditorAction(model, input)

    assertTrue(onEditorAction(EditorInfo.IME_ACTION_NEXT))
    assertTrue(onEditorAction(EditorInfo.IME_ACTION_DONE))
    assertFalse(onEditorAction(EditorInfo.IME_ACTION_SEARCH))
    assertEquals(listOf(input to continueAction, input to continueAction), actions)
  }
}
