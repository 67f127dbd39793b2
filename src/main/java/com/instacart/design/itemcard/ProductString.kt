/*
 * Pairs a text label with its place on the card, middle or bottom, and gives the pair value
 * equality so matching instances compare and hash alike.
 */
package com.instacart.design.itemcard

class ProductString(
    val label: String,
    val position: Position
) {
    enum class Position {
        MIDDLE,
        BOTTOM
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductString) return false

        if (label != other.label) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Folds the position's hash into the label's with factor 31, covering both fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductString(label=$label, position=$position)"
    }

}
