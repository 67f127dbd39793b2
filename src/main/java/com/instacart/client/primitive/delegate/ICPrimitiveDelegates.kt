/*
 * Holds one ICInputDelegate instance, created once and shared by every caller.
 */
package com.instacart.client.primitive.delegate

object ICPrimitiveDelegates {
    val inputDelegate = ICInputDelegate()
}
