/*
 * Holds one nullable value in last, null until assigned.
 */
package com.instacart.design.internal

internal class UpdateManager<T> {
    var last: T? = null
}
