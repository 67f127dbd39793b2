package com.instacart.client.account.ebt

import com.instacart.client.account.ebt.api.ICSnapEbtSettingsResponse
import com.instacart.client.api.ICApiServer
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxAction
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT

/**
 * The SNAP/EBT settings screen: the fetched settings as rows, with the markers switch saved
 * through the settings repo's node (a failed save shows the node's error toast).
 */
class ICAccountSnapEbtFormula(
    private val apiServer: ICApiServer,
    private val settingsRepo: ICSnapEbtSettingsRepo,
) : Formula<Unit, ICAccountSnapEbtFormula.State, ICAccountSnapEbtRenderModel>() {

    data class State(
        val settings: UCT<ICSnapEbtSettingsResponse> = UCT.loading()
    )

    override fun initialState(input: Unit): State = State()

    override fun Snapshot<Unit, State>.evaluate(): Evaluation<ICAccountSnapEbtRenderModel> {
        val saveMarkers = settingsRepo.saveMarkersRequestNode().bind(context)
        // The switch shows the value being saved, else the last save's outcome (a failed save
        // leaves the other value), else the fetched one.
        val lastSave = saveMarkers.lastResult
        val markersEnabled = saveMarkers.latestInFlightRequest()?.data
            ?: lastSave?.let { if (it.response.isError()) !it.request.data else it.request.data }
        val onMarkersChecked = context.eventCallback<Boolean> { enable ->
            transition { settingsRepo.saveMarkersRequestNode().send(enable) }
        }

        val rows = state.settings.map { settings ->
            val builder = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2, R.style.ds_body_small_2)
            builder.leading(settings.markersTitle, settings.markersSubtitle, null, null)
            builder.trailing(
                text = null,
                option = Row.TrailingOption.Switch(isChecked = markersEnabled ?: settings.markersEnabled, onChecked = onMarkersChecked),
                contentDescription = null
            )
            listOf<Any>(builder.build("ebt markers"))
        }
        return Evaluation(
            output = ICAccountSnapEbtRenderModel(rows),
            updates = context.updates {
                events(RxAction.fromObservable {
                    apiServer.createRequest<ICSnapEbtSettingsApi, ICSnapEbtSettingsResponse> { it.fetchEbtSettings() }.toUCT()
                }) { settings ->
                    transition(state.copy(settings = settings))
                }
            }
        )
    }
}
