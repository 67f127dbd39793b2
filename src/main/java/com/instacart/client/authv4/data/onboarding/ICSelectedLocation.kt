/*
 * Value type for a picked location. The three display strings are required, while the coordinates,
 * postal code and street address may be absent.
 */
package com.instacart.client.authv4.data.onboarding

data class ICSelectedLocation(
    val coordinates: Coordinates?,
    val postalCode: String?,
    val streetAddress: String?,
    val cityStateString: String,
    val lineOneString: String,
    val lineTwoString: String
) {
    data class Coordinates(
        val latitude: Double,
        val longitude: Double
    )
}
