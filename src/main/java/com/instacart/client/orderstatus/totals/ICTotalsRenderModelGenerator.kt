package com.instacart.client.orderstatus.totals

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.orderstatus.DeliveryTotalQuery
import com.instacart.client.orderstatus.totals.lines.ICTotalsLineRenderModel
import com.instacart.client.orderstatus.totals.lines.ICTotalsTitleRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.molecules.Button

class ICTotalsRenderModelGenerator(
    private val resourceLocator: ICResourceLocator
) {
    fun toRenderModel(
        state: ICTotalsFormula.State,
        onNavigateToSplitTenderScreen: (DeliveryTotalQuery.PaymentSplitChange) -> Unit,
        onBack: () -> Unit,
        onStart: () -> Unit
    ): ICTotalsRenderModel {
        return ICTotalsRenderModel(
            rowsLce = state.data.map { rows(it, onNavigateToSplitTenderScreen) },
            onBack = onBack,
            onStart = onStart
        )
    }

    // Receipt lines, then promotions and savings, then the total and how it was paid.
    private fun rows(
        data: DeliveryTotalQuery.Data,
        onNavigateToSplitTenderScreen: (DeliveryTotalQuery.PaymentSplitChange) -> Unit
    ): List<Any> {
        val section = data.orderDelivery.amounts.viewSection
        val rows = mutableListOf<Any>()
        section.receiptLines.forEach { rows.add(line(it.labelString, it.amountString)) }
        section.promotionLines.forEach { rows.add(line(it.labelString, it.amountString, R.color.ds_system_success_regular)) }
        section.savingsLine?.let { rows.add(ICTotalsTitleRenderModel(it.labelString, it.amountString, isSavings = true)) }
        rows.add(ICTotalsTitleRenderModel(section.totalLine.labelString, section.totalLine.amountString))
        section.paymentLines.forEach { rows.add(line(it.labelString, it.amountString.orEmpty())) }
        data.orderDelivery.viewSection.paymentSplitChange?.let { change ->
            rows.add(ICButtonRenderModel(Button.Style.SECONDARY, change.labelString, { onNavigateToSplitTenderScreen(change) }))
        }
        return rows
    }

    private fun line(label: String, amount: String, color: Int = R.color.ds_content_primary) =
        ICTotalsLineRenderModel(label, amount, color, R.style.ds_body_medium_1)
}
