/*
 * Wraps the birthdate value exposed as alcohol terms data.
 */
package com.instacart.client.loggedin.alcohol

import java.util.Date

data class ICAlcoholTermData(
    val lastOrderBirthdate: Date
)
