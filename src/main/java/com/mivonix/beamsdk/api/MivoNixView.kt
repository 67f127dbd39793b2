/*
 * Unlike the nonprofit views, both the listener and the request parameters here accept null.
 */
package com.mivonix.beamsdk.api

import androidx.lifecycle.Lifecycle
import com.mivonix.beamsdk.widgets.MivoNixWidget

interface MivoNixView {

    fun setImpactListener(callback: MivoNixWidget.OnImpactListener?)

    fun getImpact(lifecycle: Lifecycle, params: MivoNixWidgetRequest?)
}
