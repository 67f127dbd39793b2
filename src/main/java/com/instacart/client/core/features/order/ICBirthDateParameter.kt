package com.instacart.client.core.features.order

import com.instacart.library.util.ILDateUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * An editable birth date, shown in the US date format when set.
 * @param labelId
 * @param emptyValueActionResId
 */
class ICBirthDateParameter(
    labelId: Int,
    emptyValueActionResId: Int
) : ICAbstractEditableParameter(labelId, emptyValueActionResId) {
  /**
   * noDate marks an unset birth date, and valueString gives "" for it, so isEmpty is true until a
   * date is set.
   */
  var birthDate: Date = ILDateUtil.noDate

  override fun valueString(): CharSequence {
    return if (!ILDateUtil.isEmpty(birthDate)) {
      // Two-digit year: 4 July 1990 is shown as "07/04/90".
      USDateFormat.format(birthDate)
    } else {
      ""
    }
  }

  companion object {
    /**
     * One shared SimpleDateFormat, which is not thread-safe; format it only from one thread at a
     * time.
     */
    val USDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
  }
}
