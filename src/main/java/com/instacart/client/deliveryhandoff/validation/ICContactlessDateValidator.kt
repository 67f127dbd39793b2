/*
 * Builds date predicates for contactless handoff checks; each compares the entered date with
 * today's date, read when the predicate runs, not when it is built.
 */
package com.instacart.client.deliveryhandoff.validation

import org.threeten.bp.LocalDate
import org.threeten.bp.Period

/**
 * Only whole years count, so a birth date one day short of the 18th birthday gives 17 and fails a
 * requiredAge of 18.
 */
internal fun contactlessAgeValidator(requiredAge: Int): (LocalDate) -> Boolean = { inputDate ->
    val todaysDate = ICContactlessDateUtil.today()
    Period.between(inputDate, todaysDate).years >= requiredAge
}

internal fun contactlessExpDateValidator(): (LocalDate) -> Boolean = { inputDate ->
    val todaysDate = ICContactlessDateUtil.today()
    inputDate.isEqual(todaysDate) || inputDate.isAfter(todaysDate)
}

internal fun contactlessIssueValidator(): (LocalDate) -> Boolean = { inputDate ->
    val todaysDate = ICContactlessDateUtil.today()
    inputDate.isBefore(todaysDate)
}
