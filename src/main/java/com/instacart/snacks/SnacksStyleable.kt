/*
 * Lets a component receive a SnacksStyle applied to it.
 */
package com.instacart.snacks

interface SnacksStyleable {
    fun setStyle(style: SnacksStyle)
}
