/*
 * Maps a UCT of loaded settings into the render model the view shows. render maps the content
 * through rows, then the LCE factory turns the result into a UCE. rows picks the displayable
 * settings for each section, and settingRow builds each switch row. Each row is keyed and labelled
 * by the same string id.
 */
package com.instacart.client.account.notifications

import com.instacart.client.compose.items.ICDividerSpec
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.lce.ui.ICLceRenderModelFactory
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.molecules.Section
import com.pelvora.lce.UCT

/**
 * Turns the loaded notification settings into the screen's list: an order updates section (push,
 * text messages, phone calls) and a promotions section (push, text messages), each setting a row
 * with a switch. Settings that should not be displayed are left out.
 */
class ICAccountNotificationRenderModelGenerator(
    private val resourceLocator: ICResourceLocator,
    private val lceRenderModelFactory: ICLceRenderModelFactory
) {

    fun render(contentEvent: UCT<ICNotificationSettingsRenderModel>): ICAccountNotificationRenderModel {
        // Builds rows from the content value, then hands the mapped UCT to the factory to get the
        // UCE the view consumes.
        val rows: UCT<List<Any>> = contentEvent.map { settings -> rows(settings) }
        return ICAccountNotificationRenderModel(
            contentEvent = lceRenderModelFactory.toLceRenderModel(rows)
        )
    }

    private fun rows(settings: ICNotificationSettingsRenderModel): List<Any> = buildList {
        // These ids do two jobs: they become the row keys passed to build, and they select the
        // label in settingRow. Renaming one means updating that when as well.
        val orderUpdates = listOf(
            "push" to settings.pushSetting,
            "sms" to settings.smsSetting,
            "order call" to settings.orderCallSetting
        ).filter { it.second.shouldDisplay }
        val promotions = listOf(
            "marketing push" to settings.marketingPushSetting,
            "marketing sms" to settings.marketingSmsSetting
        ).filter { it.second.shouldDisplay }

        if (orderUpdates.isNotEmpty()) {
            add(Section.create(resourceLocator.getString(R.string.ic__notifications_section_order_updates)))
            orderUpdates.forEach { (id, setting) -> add(settingRow(id, setting)) }
        }
        if (promotions.isNotEmpty()) {
            // The divider goes only between two sections. With both sections present, the list
            // runs section, order rows, divider, section, promotion rows. With only promotions, no
            // divider comes first.
            if (orderUpdates.isNotEmpty()) add(ICDividerSpec.Section("promotions divider"))
            add(Section.create(resourceLocator.getString(R.string.ic__notifications_section_promotions)))
            promotions.forEach { (id, setting) -> add(settingRow(id, setting)) }
        }
    }

    private fun settingRow(id: String, setting: ICAccountNotificationSetting): DsRowSpec {
        // Both sms ids fall to the else branch, so any id not matched here also gets the sms
        // label.
        val label = when (id) {
            "push", "marketing push" -> R.string.ic__notifications_row_push
            "order call" -> R.string.ic__notifications_row_order_call
            else -> R.string.ic__notifications_row_sms
        }
        return RowBuilder(TextStyleSpec.BodyMedium1, TextStyleSpec.BodyMedium2, null).apply {
            leading(resourceLocator.getString(label))
            // The switch shows isEnabled and gets toggle as its Boolean callback. build(id) then
            // uses the id as the row's identity.
            trailing(null, DsRowSpec.TrailingOption.Switch(setting.isEnabled, setting.toggle), null)
        }.build(id)
    }
}
