/*
 * Binds an editable text field with a hint to a RenderModel and reports the user's edits back
 * through the model's callback. Holder attaches one text watcher at creation, which forwards each
 * change to whatever onTextChange it holds at that moment. onBind clears that callback, runs the
 * decorator and then writes each property only where it differs from the view. It sets the model's
 * callback last, so text written by the bind itself is never reported.
 */
package com.instacart.client.core.recycler.delegate

import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.views.ILTextWatcherStub
import com.instacart.snacks.form.TextInputEditText
import com.instacart.snacks.form.TextInputLayout

/**
 * A text input field with a hint.
 */
class ICTextInputDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val viewHolder = holder as Holder
    val model = item as RenderModel
    // With the callback cleared, the setText below fires afterTextChanged into a null callback,
    // and the decorator runs without the previous row's listener.
    viewHolder.onTextChange = null
    // The decorator runs before the properties are applied, so any text, hint, input type or
    // single-line setting it changes is overwritten below wherever it differs from the model.
    model.decorator(viewHolder)
    // Skipping setText when the strings match avoids replacing the text, and with it the cursor,
    // when the model echoes back what the user just typed.
    if (viewHolder.textInputEditText.text?.toString() != model.text.toString()) {
      viewHolder.textInputEditText.setText(model.text)
    }
    if (viewHolder.textInputEditText.textSize != model.textSizeSp) {
      viewHolder.textInputEditText.setTextSize(model.textSizeSp)
    }
    // The holder starts at false and the model defaults to true, so the first bind of a default
    // model always calls setSingleLine(true).
    if (viewHolder.isSingleLine != model.isSingleLine) {
      viewHolder.isSingleLine = model.isSingleLine
      viewHolder.textInputEditText.setSingleLine(model.isSingleLine)
    }
    if (viewHolder.textInputEditText.inputType != model.inputType) {
      viewHolder.textInputEditText.inputType = model.inputType
    }
    if (viewHolder.textInputLayout.hint != model.hint) {
      viewHolder.textInputLayout.hint = model.hint
    }
    // Assigned only after every property is written, so from here on only real edits are reported.
    viewHolder.onTextChange = model.onTextChange
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__text_input))
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val textInputLayout: TextInputLayout = itemView.findViewById(R.id.ic__text_input_layout)
    val textInputEditText: TextInputEditText = itemView.findViewById(R.id.ic__text_input_edit_text)
    /**
     * Read by the watcher on each change; while null, edits are not reported.
     */
    var onTextChange: ((text: CharSequence) -> Unit)? = null
    var isSingleLine: Boolean = false

    init {
      textInputEditText.addTextChangedListener(object : ILTextWatcherStub() {
        override fun afterTextChanged(editable: Editable) {
          // The editable is copied to a String, so the callback gets a snapshot and not the live
          // buffer.
          onTextChange?.invoke(editable.toString())
        }
      })
    }
  }

  /**
   * decorator receives the Holder on every bind and defaults to doing nothing.
   */
  data class RenderModel(
    override val id: String = randomUUID(),
    val text: CharSequence = "",
    val hint: CharSequence = "",
    val textSizeSp: Float = 14f,
    val isSingleLine: Boolean = true,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val onTextChange: ((text: CharSequence) -> Unit)? = null,
    val decorator: (Holder) -> Unit = {}
  ) : ICIdentifiable, ICUsesCustomPayload
}
