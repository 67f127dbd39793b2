package com.instacart.client.checkout.v2.legal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormat
import java.util.Date

/**
 * The alcohol agreement card: a description above the birth date field, which the screen's
 * presenter opens a date picker from.
 */
class ICAlcoholView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val descriptionView = TextView(context)
    private val birthDateText = TextView(context)

    val birthDateView: TextView get() = birthDateText

    private var selectedBirthDate: Date = Date()

    val birthDate: Date get() = selectedBirthDate

    init {
        orientation = VERTICAL
        addView(descriptionView)
        addView(birthDateText)
        birthDateText.isClickable = true
    }

    fun setDescription(description: String) {
        descriptionView.text = description
    }

    fun setBirthDate(date: Date) {
        selectedBirthDate = date
        birthDateText.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
    }
}
