/*
 * Null-safe emptiness checks, a substring test over several candidates and a first-letter
 * title-casing helper for strings.
 */
package com.instacart.library.util

import java.util.Locale

fun CharSequence?.isNotNullOrEmpty(): Boolean {
	return !isNullOrEmpty()
}

fun CharSequence?.isNotNullOrBlank(): Boolean {
	return !isNullOrBlank()
}

fun CharSequence?.containsAnyOf(strings: List<CharSequence>): Boolean {
	// A null receiver or an empty list gives false, and the search stops at the first contained
	// string.
	return this?.let { string -> strings.asSequence().any { otherString -> string.contains(otherString) } } ?: false
}

fun String.capitalize(): String {
	return if (isNotEmpty()) {
		StringBuilder().apply {
			val firstChar = get(0)
			append(if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString())
			append(substring(1))
		}.toString()
	} else {
		this
	}
}
