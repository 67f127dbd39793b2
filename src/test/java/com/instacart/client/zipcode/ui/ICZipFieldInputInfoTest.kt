package com.instacart.client.zipcode.ui

import android.text.InputType
import com.instacart.client.api.country.ICCountry
import org.junit.Assert.assertEquals
import org.junit.Test

class ICZipFieldInputInfoTest {

    @Test
    fun digitOnlyFormatsTakeTheNumberPadAndTheLongestLength() {
        val us = ICCountry(postalCodePatterns = listOf(List(5) { "\\d" }, List(9) { "[0-9]" }))

        assertEquals(ICZipFieldInputInfo(9, InputType.TYPE_CLASS_NUMBER), ICZipFieldInputInfo.createFromCountry(us))
    }

    @Test
    fun formatsWithLettersTakeCapitalText() {
        val ca = ICCountry(postalCodePatterns = listOf(listOf("[A-Z]", "\\d", "[A-Z]", " ", "\\d", "[A-Z]", "\\d")))

        val info = ICZipFieldInputInfo.createFromCountry(ca)

        assertEquals(7, info.maxLength)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, info.inputType)
    }

    @Test
    fun aCountryWithoutFormatsGetsTheUsZipField() {
        assertEquals(ICZipFieldInputInfo(5, InputType.TYPE_CLASS_NUMBER), ICZipFieldInputInfo.createFromCountry(ICCountry()))
    }
}
