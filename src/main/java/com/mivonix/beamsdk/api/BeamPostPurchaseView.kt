package com.mivonix.beamsdk.api

import androidx.lifecycle.Lifecycle
import com.mivonix.beamsdk.widgets.BeamPostPurchaseWidget

/**
 * An interface representing the Beam Post Purchase widget.
 */
interface BeamPostPurchaseView {

    /**
     * [setListener] lets you register upcoming callbacks based on the widget's state changes.
     * @param callback A [BeamPostPurchaseWidget.OnPostPurchaseListener] instance, based on the
     * event you want to listen to. Please reference [BeamPostPurchaseWidget] to see available
     * events.
     */
    fun setListener(callback: BeamPostPurchaseWidget.OnPostPurchaseListener)

    /**
     * [initView] performs necessary initializations in order to configure the Beam widget for the first
     * time. If the Widget has been previously initialized, it retrieves any widget data stored/cached.
     * @param lifecycle Used to facilitate widget cleanup upon destruction.
     * @param params A [BeamPostPurchaseRequest] which will be sent to Beam's Merchant API.
     */
    fun initView(
        lifecycle: Lifecycle,
        params: BeamPostPurchaseRequest,
    )

    /**
     * [fetchWidgetData] retrieves data for the Beam Post Purchase after configuration, so it can
     * be displayed with most up-to-date information.
     */
    fun fetchWidgetData()
}
