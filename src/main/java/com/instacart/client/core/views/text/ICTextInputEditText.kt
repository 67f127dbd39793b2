/*
 * Keeps at most one text-change callback on this field. setTextChangedListener wraps the given
 * function in a watcher, and setTextWatcher removes the previous watcher before adding the new
 * one, so passing null detaches it. enableLocaleDigits limits typed input to digits and the
 * default locale's decimal separator.
 */
package com.instacart.client.core.views.text

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.instacart.snacks.form.TextInputEditText
import java.text.DecimalFormatSymbols

class ICTextInputEditText : TextInputEditText {
  private var textWatcher: TextWatcher? = null
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  private fun setTextWatcher(value: TextWatcher?) {
    textWatcher?.let { removeTextChangedListener(it) }
    textWatcher = value
    value?.let { addTextChangedListener(it) }
  }

  fun setTextChangedListener(listener: ((CharSequence) -> Unit)?) {
    setTextWatcher(listener?.let { listener ->
      object : TextWatcher {
        override fun beforeTextChanged(
          charSequence: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {
        }

        override fun onTextChanged(
          charSequence: CharSequence?,
          start: Int,
          before: Int,
          count: Int
        ) {
          // Null text is passed on as an empty sequence, so the listener never receives null; it
          // runs during each change, before afterTextChanged.
          listener(charSequence ?: "")
        }

        override fun afterTextChanged(editable: Editable?) {}
      }
    })
  }

  fun enableLocaleDigits() {
    keyListener = DigitsKeyListener.getInstance(
      "0123456789" + DecimalFormatSymbols().decimalSeparator
    )
  }
}
