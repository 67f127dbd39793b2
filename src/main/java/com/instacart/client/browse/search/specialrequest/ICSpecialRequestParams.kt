/*
 * Gathers one submission: description, decimal quantity, unit, department and optional user text.
 */
package com.instacart.client.browse.search.specialrequest

import java.math.BigDecimal

data class ICSpecialRequestParams(
    val description: String,
    val quantity: BigDecimal,
    val unit: ICSpecialRequestUnitType,
    val department: ICSpecialRequestDepartment,
    val userDescription: String?
)
