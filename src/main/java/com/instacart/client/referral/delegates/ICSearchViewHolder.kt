/*
 * Holds the views of a search row and sends user typing back to the bound Search model. A text
 * watcher shows or hides the voice and close icons on each change. Unless isBinding is set, it
 * also copies the text into model.query and calls onQueryEntered. Code that fills the field from
 * the model should go through updateForModel so its own writes are not reported as input. The
 * keyboard's search or done action calls onKeyboardVisibility with false.
 */
package com.instacart.client.referral.delegates

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.views.text.ICEditText
import com.instacart.client.starmarket.R
import com.instacart.library.views.ILTextWatcherStub

class ICSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  val closeIcon = itemView.findViewById<AppCompatImageView>(R.id.ic__referral_search_row_search_close_icon)
  val voiceIcon = itemView.findViewById<AppCompatImageView>(R.id.ic__referral_search_row_search_voice_icon)
  val editText = itemView.findViewById<ICEditText>(R.id.ic__referral_search_row_edit_text)
  var isBinding = false
  var model: Search? = null

  init {
    voiceIcon.background = ICRippleUtils.flat(voiceIcon, null)
    closeIcon.background = ICRippleUtils.flat(closeIcon, null)
    editText.addTextChangedListener(object : ILTextWatcherStub() {
      override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // The voice icon shows only while the field is empty, so typing "a" hides it and deleting
        // it shows it again.
        voiceIcon.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
        // With no model bound, only the voice icon is updated and no callback runs.
        model?.let {
          // When alwaysShowClose is true, this watcher never touches the close icon; otherwise the
          // icon tracks whether the text is non-empty.
          if (!it.alwaysShowClose) {
            closeIcon.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
          }
        }
        if (!isBinding) {
          model?.query = text.toString()
          model?.onQueryEntered?.invoke(text.toString())
        }
      }
    })
    editText.setOnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
        model?.onKeyboardVisibility?.invoke(v, false)
        // Returning true consumes search and done; any other action returns false and falls
        // through to the editor's default handling.
        true
      } else {
        false
      }
    }
  }

  /**
   * Runs [update] with [isBinding] set, so text it writes into the field is not reported as input.
   */
  fun updateForModel(update: () -> Unit) {
    isBinding = true
    try {
      update()
    } finally {
      isBinding = false
    }
  }
}
