/*
 * Links each card brand to its display-name string, its icon, its number prefixes and its maximum
 * digit count. Callers detect a brand by checking a typed number against each type's prefixes.
 * They use needsBlank to decide where a space goes while formatting, and fromName to map a
 * localized name back to a type.
 */
package com.instacart.client.core

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.instacart.client.starmarket.R

object ICCreditCardUtil {

  private val PREFIXES_AMERICAN_EXPRESS = arrayOf("34", "37")
  private val PREFIXES_DISCOVER = arrayOf("60", "62", "64", "65")
  private val PREFIXES_JCB = arrayOf("35")
  private val PREFIXES_DINERS_CLUB = arrayOf("300", "301", "302", "303", "304", "305", "309", "36", "38", "37", "39")
  private val PREFIXES_VISA = arrayOf("4")
  private val PREFIXES_MASTERCARD = arrayOf("50", "51", "52", "53", "54", "55")

  /**
   * maxLength defaults to 16 digits; American Express uses 15 and Diners Club uses 14.
   */
  enum class ICCreditCardType(
      @StringRes val nameResId: Int,
      @DrawableRes val iconResId: Int,
      private val prefixes: Array<String>,
      val maxLength: Int = 16
  ) {
    AMERICAN_EXPRESS(R.string.ic__creditcard_text_amex, R.drawable.ic__creditcard_ic_amex, PREFIXES_AMERICAN_EXPRESS, 15),
    DISCOVER(R.string.ic__creditcard_text_discover, R.drawable.ic__creditcard_ic_discover,PREFIXES_DISCOVER),
    JCB(R.string.ic__creditcard_text_jcb, R.drawable.ic__creditcard_ic_jcb, PREFIXES_JCB),
    DINERS_CLUB(R.string.ic__creditcard_text_diners, R.drawable.ic__creditcard_ic_diners, PREFIXES_DINERS_CLUB, 14),
    VISA(R.string.ic__creditcard_text_visa, R.drawable.ic__creditcard_ic_visa, PREFIXES_VISA),
    MASTERCARD(R.string.ic__creditcard_text_mastercard, R.drawable.ic__creditcard_ic_mastercard, PREFIXES_MASTERCARD),
    UNKNOWN(R.string.ic__creditcard_text_unknown, R.drawable.ic__creditcard_ic_unknown, emptyArray());

    // Returns true if the number starts with any of this type's prefixes. A null number, or
    // UNKNOWN with its empty prefix list, gives false.
    fun hasAnyPrefix(number: String?): Boolean {
      if (number == null) return false

      var hasPrefix = false
      prefixes.forEach {
        if (number.startsWith(it)) {
          hasPrefix = true
          return@forEach
        }
      }

      return hasPrefix
    }

    // American Express and Diners Club group as 4-6-rest, so they get a blank at lengths 4 and 10.
    // Other types get one at every positive multiple of 4 below maxLength. For Visa, lengths 4, 8
    // and 12 give true, while 0 and 16 give false.
    fun needsBlank(length: Int): Boolean {
      return when (this) {
        AMERICAN_EXPRESS, DINERS_CLUB -> {
          length == 4 || length == 10
        }
        else -> {
          length % 4 == 0 && length > 0 && length < maxLength
        }
      }
    }

    companion object {

      /**
       * Compares against names resolved in the current locale, in declaration order, and returns
       * the first match. If none matches, it returns UNKNOWN.
       */
      fun fromName(context: Context, name: String): ICCreditCardType {
        values().forEach {
          val typeName = context.getString(it.nameResId)
          if (typeName == name) {
            return it
          }
        }
        return UNKNOWN
      }
    }

  }

}
