package com.mivonix.beamsdk.api

import androidx.lifecycle.Lifecycle
import com.mivonix.beamsdk.widgets.BeamPersonalImpactWidget

/**
 * An interface representing the Beam Personal Impact widget.
 */
interface BeamPersonalImpactView {

    /**
     * [setListener] lets you register upcoming callbacks based on the widget's state changes.
     * @param callback A [BeamPersonalImpactWidget.PersonalImpactListener] instance, based on the
     * event you want to listen to. Please reference [BeamPersonalImpactWidget] to see available
     * events.
     */
    fun setListener(callback: BeamPersonalImpactWidget.PersonalImpactListener)

    /**
     * [initView] performs necessary initializations in order to configure the Beam widget for the first
     * time. If the Widget has been previously initialized, it retrieves any widget data stored/cached.
     * @param lifecycle Used to facilitate widget cleanup upon destruction.
     * @param isCtaVisible Whether the call to action is shown. Defaults to true.
     * @param params A [BeamPersonalImpactRequest] which will be sent to Beam's Merchant API.
     */
    fun initView(
        lifecycle: Lifecycle,
        isCtaVisible:Boolean  = true,
        params: BeamPersonalImpactRequest,
    )

    /**
     * [fetchWidgetData] retrieves data for the Beam Personal Impact widget after configuration, so it can
     * be displayed with most up-to-date information.
     */
    fun fetchWidgetData()
}
