/*
 * Adds the birthdate as yyyy-MM-dd under PARAM_BIRTH_DAY, but skips it when ILDateUtil.isEmpty
 * reports the date empty.
 */
package com.instacart.client.api.v2

import com.instacart.library.util.ILDateUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ICBirthdateParameter(
    val birthDate: Date
) {
    fun apply(map: MutableMap<String, in Any>) {
        if (!ILDateUtil.isEmpty(birthDate)) {
            // Each call creates a new formatter, and Locale.US keeps the digits in ASCII form.
            val birthdateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthDate)
            map[ICApiV2Consts.PARAM_BIRTH_DAY] = birthdateString
        }
    }
}
