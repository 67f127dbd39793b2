/*
 * Lets a component give out the SnacksStyle it uses.
 */
package com.instacart.snacks

interface SnacksStyleProvider {
    val style: SnacksStyle
}
