/*
 * Binds ICBirthdayInputRenderModel values onto the inflated birthday layout. The view binding and
 * rounded background are set up once, at construction. Each render resets the texts, the picker's
 * starting date and its upper bound, and both click handlers, so the latest model's callbacks
 * replace earlier ones. Save reads the picker's chosen day, month and year back into a Date
 * through getTime.
 */
package com.instacart.client.core.dialog

import android.view.View
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.dpToPx
import com.instacart.client.dialogs.impl.databinding.IcCoreDialogBirthdayInputBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import java.util.Calendar
import java.util.Date
import com.instacart.client.core.views.setRoundBackground

class ICBirthdayInputRenderView(
  override val rootView: View
) : ICViewProvider, RenderView<ICBirthdayInputRenderModel> {

  val binding: IcCoreDialogBirthdayInputBinding

  init {
    binding = IcCoreDialogBirthdayInputBinding.bind(rootView)
    rootView.setRoundBackground(R.color.ic__surface, 8.dpToPx())
  }

  override val render = Renderer<ICBirthdayInputRenderModel> {
    binding.titleView.text = it.title
    binding.messageView.text = it.message

    val calendar = Calendar.getInstance().apply {
      time = it.defaultDate
    }
    // Calendar.MONTH and DatePicker both count months from zero, so the value passes through
    // unchanged. Passing a null listener means date changes are not reported while the user
    // scrolls.
    binding.datePickerView.init(
      calendar.get(Calendar.YEAR),
      calendar.get(Calendar.MONTH),
      calendar.get(Calendar.DAY_OF_MONTH),
      null
    )
    // DatePicker takes the limit as epoch milliseconds, so later dates cannot be selected.
    binding.datePickerView.maxDate = it.maxDate.time

    binding.cancelButton.setOnClick { 
      it.onCancelButtonClickListener()
    }

    binding.saveButton.setOnClick {
      it.onSaveButtonClickListener(getTime())
    }
  }

  /**
   * Starts from the current moment and replaces only the date fields, so the time of day is kept.
   * For example, picking 5 March 1990 at 14:30 local time returns 5 March 1990 14:30.
   */
  private fun getTime(): Date {
    val calendar = Calendar.getInstance()
    calendar[Calendar.DAY_OF_MONTH] = binding.datePickerView.dayOfMonth
    calendar[Calendar.MONTH] = binding.datePickerView.month
    calendar[Calendar.YEAR] = binding.datePickerView.year
    return calendar.time
  }
}
