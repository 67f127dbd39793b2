/*
 * Holds a product rating with its display count. It derives a five-point value from the rating
 * lazily, and gives value equality over both constructor fields.
 */
package com.instacart.design.itemcard

/**
 * The math is Float, so a rating of 80 gives 80 / 100f * 5 = 4.0, and 37 gives 1.85.
 */
class RatingInfo(val rating: Int, val ratingCount: String) {

    // rating is on a 0..100 scale; this maps it onto 0..5
    val ratingOutOf5: Float by lazy { rating / 100f * 5 }

    /**
     * ratingOutOf5 is left out here because it follows from rating alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingInfo) return false

        if (rating != other.rating) return false
        if (ratingCount != other.ratingCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rating
        result = 31 * result + ratingCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "RatingInfo(rating=$rating, ratingCount=$ratingCount)"
    }
}
