/*
 * Callbacks a widget receives when its lifecycle starts, stops or is destroyed.
 */
package com.mivonix.beamsdk.internal.interfaces

internal interface ViewActionHandler {
    fun onStart()
    fun onStop()
    fun onDestroy()
}
