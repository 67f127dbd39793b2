/*
 * Parses server timestamps, labels dates relative to today and compares calendar days, all in the
 * device's default locale and time zone. getDate first gives a zone-less string a zone suffix when
 * the pattern ends in Z, then parses strictly and returns null on a malformed string. NoDate
 * instances act as a sentinel that isEmpty treats like null.
 */
package com.instacart.library.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ILDateUtil {

	/**
	 * Shared sentinel for "no date"; test for it with isEmpty rather than by value, since it holds
	 * its creation time.
	 */
	@JvmField
	val noDate: Date = NoDate()

	@JvmStatic
	fun getDateFromServerDateString(modelFieldValue: String): Date? {
		return getDate(modelFieldValue, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
	}

	@JvmStatic
	fun getDate(dateAsString: String, format: String): Date? {
		var modifiedDateString = dateAsString

		if (format.endsWith("Z")) {
			val iso8601 = if (!modifiedDateString.endsWith("Z")) {
				val length = modifiedDateString.length
				// an offset sign at one of these distances from the end marks a string that already has a zone
				intArrayOf(3, 5, 6, 7, 9).any { distanceFromEnd ->
					val index = length - distanceFromEnd
					index >= 0 && (modifiedDateString.substring(index, index + 1).equals("+", true) ||
							modifiedDateString.substring(index, index + 1).equals("-", true))
				}
			} else {
				true
			}

			if (!iso8601) {
				val dateFormatter = SimpleDateFormat(format, Locale.getDefault()).apply {
					isLenient = false
					timeZone = TimeZone.getDefault()
				}

				// Parsing as UTC first gives the instant at which to look up the local offset, so
				// daylight saving is applied for that date.
				val tz0000 = dateFormatter.parse("$modifiedDateString-0000")
				val timeZoneOffset = TimeZone.getDefault().getOffset(tz0000.time) / 3600000.0
				modifiedDateString += if (timeZoneOffset == 0.0) {
					"-0000"
				} else {
					// Example: an offset of 5.5 hours gives "05" and "30", so the string gets
					// "0530"; an offset of -3.5 gives "-0330".
					val showTimeZoneOffsetSign = if (timeZoneOffset.toInt() >= 0) "" else "-"
					val offsetHour: String = String.format(Locale.getDefault(), "%02d", Math.abs(timeZoneOffset.toInt()))
					val offsetFraction: Double = Math.abs(timeZoneOffset % 1)
					val offsetMin: String = String.format(Locale.getDefault(), "%02d", (offsetFraction * 60).toInt())
					showTimeZoneOffsetSign + offsetHour + offsetMin
				}
			}

			// A literal Z suffix means UTC, which the Z pattern letter does not accept, so it is
			// rewritten as -0000.
			if (modifiedDateString.endsWith("Z")) {
				modifiedDateString = modifiedDateString.substring(0, modifiedDateString.length - 1)
				modifiedDateString += "-0000"
			}
		}

		val date = SimpleDateFormat(format, Locale.getDefault()).apply {
			isLenient = false
		}.run {
			try {
				parse(modifiedDateString)
			} catch (e: ParseException) {
				null
			}
		}
		return date
	}

	/**
	 * @param date to convert to relative name
	 * @return Cases:  today -> "Today", tomorrow -> "Tomorrow", yesterday -> "Yesterday", otherwise the short name of the weekday (e.g. "Mon")
	 */
	@JvmStatic
	fun getRelativeDayName(date: Date): String {
		val todayCal = Calendar.getInstance()
		val today = todayCal.time

		return if (isSameDay(date, today)) {
			"Today"
		} else {
			val tomorrowCal = Calendar.getInstance()
			tomorrowCal.add(Calendar.DAY_OF_YEAR, 1)
			val tomorrow = tomorrowCal.time

			if (isSameDay(date, tomorrow)) {
				"Tomorrow"
			} else {
				val yesterdayCal = Calendar.getInstance()
				yesterdayCal.add(Calendar.DAY_OF_YEAR, -1)
				val yesterday = yesterdayCal.time

				if (isSameDay(date, yesterday)) {
					"Yesterday"
				} else {
					SimpleDateFormat("E", Locale.getDefault()).format(date)
				}
			}
		}
	}

	@JvmStatic
	fun isSameDay(date1: Date, date2: Date?): Boolean {
		if (date2 != null) {
			val cal1 = Calendar.getInstance()
			cal1.time = date1

			val cal2 = Calendar.getInstance()
			cal2.time = date2

			// Days match only if era, year and day of year all agree in the default zone; a null
			// second date gives false.
			val sameEra = cal1[Calendar.ERA] == cal2[Calendar.ERA]
			val sameYear = cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
			val sameDay = cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
			return sameEra && sameYear && sameDay
		}
		return false
	}

	@JvmStatic
	fun isEmpty(date: Date?): Boolean {
		// Any NoDate counts, not only the shared noDate instance.
		return date is NoDate || date == null
	}

	class NoDate : Date()
}
