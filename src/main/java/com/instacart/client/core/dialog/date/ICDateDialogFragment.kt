/*
 * Shows a date picker in a dialog, set up from arguments read in onCreate: an optional validator,
 * a default date, a latest selectable date and a message. onCreateDialog picks the accessibility
 * dialog style when spoken feedback is on, and onViewCreated wires the views that
 * ICDatePickerViewComponent holds. On save, the validator checks the picked date. A failing date
 * shows its error and shakes the dialog, while a passing one sets RESULT_OK and dismisses.
 * onSaveResults writes the picked date to the result bundle under "date".
 */
package com.instacart.client.core.dialog.date

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.TextView
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.library.util.ILDisplayUtils
import java.util.Calendar
import java.util.Date

class ICDateDialogFragment : ICCoreDialogFragment() {
  /**
   * The validator travels in the arguments bundle, so implementations must also be Serializable,
   * as ICLatestDateValidator is.
   */
  interface Validator {
    fun isValid(date: Date): Boolean
    fun getValidationError(date: Date): String
  }

  private var dateValidator: Validator? = null
  private var defaultDate: Date? = null
  private var message: String? = null
  private lateinit var viewComponent: ICDatePickerViewComponent
  private var latestDate: Date? = null

  override fun getFragmentLayoutId() = R.layout.ic__core_dialog_datepicker

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Each safe cast leaves its field null when the key is absent or holds another type. With a
    // null validator, every date passes.
    dateValidator = arguments?.getSerializable("date validator") as? Validator
    defaultDate = arguments?.getSerializable("default date") as? Date
    latestDate = arguments?.getSerializable("max date") as? Date
    message = arguments?.getString("message")
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val accessibilityManager =
      ICAndroidDi.getDependency(requireActivity(), ICAccessibilityManager::class.java.name) as ICAccessibilityManager
    val dialogStyle = if (accessibilityManager.isSpokenFeedbackEnabled()) {
      ICDialogStyle.dialogAxStyle
    } else {
      ICDialogStyle.dialogStyle
    }

    val dialog = Dialog(requireActivity(), dialogStyle)
    dialog.setOnKeyListener(this)
    return dialog
  }

  override fun onSaveResults() {
    // Reads the picker when called, so viewComponent must already be set by onViewCreated.
    resultBundle.putSerializable("date", viewComponent.getSelectedDate())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewComponent = ICDatePickerViewComponent(view)

    val cancelButton: View = view.findViewById(R.id.ic__core_button_cancel)
    // Cancel leaves the result unset and just closes the dialog.
    cancelButton.setOnClickListener { dismiss() }


    val saveButton: View = view.findViewById(R.id.ic__core_button_save)
    saveButton.setOnClickListener {
      val selectedDate = viewComponent.getSelectedDate()
      if (dateValidator != null && !dateValidator!!.isValid(selectedDate)) {
        val validationError = dateValidator!!.getValidationError(selectedDate)
        // An empty error string shows the message view in place of the error view. In both cases
        // the dialog stays open.
        viewComponent.errorView.visibility = if (validationError.isNotEmpty()) View.VISIBLE else View.GONE
        viewComponent.messageView.visibility = if (validationError.isEmpty()) View.VISIBLE else View.GONE
        viewComponent.errorView.text = validationError
        // shake the dialog to signal the invalid date
        val distance: Int = ILDisplayUtils.dpToPx(32)
        val animatorSet = AnimatorSet()
        animatorSet.play(ObjectAnimator.ofFloat(viewComponent.containerView, "translationX", 0f))
        animatorSet.play(ObjectAnimator.ofFloat(viewComponent.containerView, "translationX", distance.toFloat()))
        animatorSet.interpolator = CycleInterpolator(4f)
        animatorSet.duration = 300
        animatorSet.start()
      } else {
        result = Activity.RESULT_OK
        dismiss()
      }
    }
    val titleView: TextView = viewComponent.titleView
    val dialogTitle: String? = arguments?.getString("title")
    val hasTitle: Boolean = dialogTitle.isNotNullOrBlank()

    titleView.visibility = if (hasTitle) View.VISIBLE else View.GONE
    titleView.text = dialogTitle
    val messageView: TextView = viewComponent.messageView
    messageView.visibility = if (message.isNotNullOrBlank()) {
      View.VISIBLE
    } else {
      View.GONE
    }
    messageView.text = message
    // Set before init so the picker starts within the limit. A null latest date leaves the
    // picker's own maximum in place.
    latestDate?.let {
      viewComponent.datePicker.maxDate = it.time
    }

    val calendar = Calendar.getInstance()
    calendar.time = defaultDate ?: Date()
    // Calendar.MONTH is zero-based, as DatePicker expects, so January 15 passes month 0. With no
    // default date, the picker opens on today.
    val currentDay = calendar[Calendar.DATE]
    val currentMonth = calendar[Calendar.MONTH]
    val currentYear = calendar[Calendar.YEAR]
    viewComponent.datePicker.init(currentYear, currentMonth, currentDay, null)
  }
}
