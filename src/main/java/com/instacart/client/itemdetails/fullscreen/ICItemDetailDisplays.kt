/*
 * Declares how item detail alignment is resolved from Android resources.
 */
package com.instacart.client.itemdetails.fullscreen

import android.content.res.Resources

interface ICItemDetailDisplays {
    fun getDetailsAlignment(res: Resources): Int
}
