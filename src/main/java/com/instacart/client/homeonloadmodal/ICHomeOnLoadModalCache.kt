/*
 * Declares a seen flag: hasBeenSeen reads it and setSeen marks it.
 */
package com.instacart.client.homeonloadmodal

interface ICHomeOnLoadModalCache {
    fun hasBeenSeen(): Boolean
    fun setSeen()
}
