/*
 * Turns one simple account-section module into a flat list of render models (spacers, section
 * headers and rows) for a list, and keeps no state of its own. evaluate casts the module data,
 * adds a top spacer and an optional header, and then picks one layout for each section row. It
 * picks by checking the row's fields in a fixed order: cta-only, no header, toggle, then formatted
 * header. Toggle and header rows also get trailing content, status and notification rows from
 * addAdditionalSectionData, which builds its plain text rows through getSimpleCRow. Every tap is
 * passed back out through the Input callback.
 */
package com.instacart.client.express.account.member

import android.content.Context
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.ICAccountSectionRow
import com.instacart.client.api.express.modules.ICSimpleAccountSectionData
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.icon.ICIcon
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.atoms.ThemedColor
import com.instacart.design.atoms.ValueColor
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconDrawableImpl
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.library.util.orEmptyString

/**
 * applicationContext is needed because each formatted text, icon drawable and color resource here
 * is resolved against a Context when the models are built.
 */
class ICExpressMemberAccountSectionsFormula(
    val applicationContext: Context
) : ICModuleFormula.CustomStateless<ICModule.Data, ICExpressMemberAccountSectionsFormula.Input>() {

    /**
     * Holds the one callback that every clickable row calls with its action; evaluate gets it by
     * casting input.input to this type.
     */
    data class Input(
        val onSectionActionClicked: (ICAction) -> Unit
    )

    /**
     * Appends up to three rows to models: formatted content, then formatted status, then
     * notification. Each is skipped when its source is null. Because it mutates the caller's list,
     * the rows land right after whatever the caller added last, which in evaluate is the section's
     * header or switch row.
     */
    fun addAdditionalSectionData(
        sectionRow: ICAccountSectionRow,
        models: MutableList<Any>
    ) {
        sectionRow
            .formattedContent
            ?.toCharSequence(applicationContext)
            ?.let { getSimpleCRow(it) }
            ?.let { models.add(it) }

        sectionRow
            .formattedStatus
            ?.toCharSequence(applicationContext)
            ?.let { getSimpleCRow(it) }
            ?.let { models.add(it) }

        sectionRow
            .notification
            ?.let {
                // The notification row is dropped when no icon matches the name, or when the icon
                // gives no drawable, even if the notification has text.
                ICIcon
                    .fromSnacks(iconName = it.icon.name, useIDS = true)
                    ?.toDrawable(applicationContext)
                    ?.let { iconDrawable ->
                        fun getStatusTextColor() = ICColorUtils.parse(it.color)?.let { ValueColor(it) } ?: ResourceColor(R.color.ds_content_primary)

                        val defaultIconColor = ResourceColor(R.color.ds_brand_highlight_regular)

                        // A themed icon color is used only when both the dark and the light
                        // strings parse. For example, if dark parses but light does not, the inner
                        // let yields null and the brand highlight default is used.
                        val statusIconColor = ICColorUtils
                            .parse(it.icon.colorDarkMode)
                            ?.let { darkMode ->
                                ICColorUtils.parse(it.icon.color)?.let { light ->
                                    ThemedColor(light = light, dark = darkMode)
                                }
                            } ?: defaultIconColor

                        models.add(
                            RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
                                leading(
                                    contentDescription = null,
                                    icon = IconDrawableImpl(iconDrawable),
                                    color = statusIconColor,
                                    label = label(
                                        text = it.text.toCharSequence(applicationContext),
                                        color = TextColor.toTextColor(getStatusTextColor())
                                    )
                                )
                            }.build("")
                        )
                    }
            }
    }

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICModule.Data, Input>, Unit>.evaluate(): Evaluation<List<Any>> {
        // Requires the module data to be ICSimpleAccountSectionData; the as cast throws for any
        // other type.
        val data = input.module.data as ICSimpleAccountSectionData

        // With null or empty sections nothing is rendered at all, not even the spacer or the
        // module header.
        if (data.sections.isNullOrEmpty()) {
            return Evaluation(emptyList())
        }

        val render = ArrayList<Any>()
        // A 36dp transparent gap sits above the module; the module id in its id keeps the spacers
        // of different modules distinct.
        render += ICSpaceAdapterDelegate.RenderModel(
            id = "header margin top - ${input.module.id}",
            color = R.color.ic__transparent,
            height = Dimension.Dp(36)
        )

        // The module header is added only when formattedHeader resolves to text; that text serves
        // as both the section id and its title.
        data
            .formattedHeader
            ?.toCharSequence(applicationContext)
            ?.let {
                Section(
                    id = it,
                    title = it,
                    titleTextStyle = R.style.ds_title_medium,
                    spacing = Section.Spacing.CLASSIC
                )
            }
            ?.let {
                render += it
            }

        // The branches are checked in order, so a row that fits several of them takes the first. A
        // row with a header but no toggle and no formattedHeader matches none and renders nothing.
        data.sections?.forEach { sectionRow ->
            // A row with only a cta is shown as the cancel membership link
            val leftRowContentCta = sectionRow.cta
            // A row with no header, no content and a non-empty cta becomes a single tappable red
            // text on the trailing side, with an empty leading label.
            if (sectionRow.header == null && sectionRow.content == null && !leftRowContentCta.isNullOrEmpty()) {
                val actionInput = input.input as Input

                leftRowContentCta?.let { cta ->
                    RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
                        leading("")
                        trailing(
                            contentDescription = null,
                            text = label(
                                text = cta,
                                color = TextColor.DETRIMENTAL,
                                fontStyleOverride = R.font.ds_semibold
                            ),
                            option = Row.TrailingOption.Selectable(
                                onSelected = { sectionRow.action?.let { actionInput.onSectionActionClicked(it) } }
                            )
                        )
                    }.build("")
                }?.let {
                    // A 72dp transparent gap follows the cta row, and only when that row was
                    // built.
                    render += it

                    render += ICSpaceAdapterDelegate.RenderModel(
                        id = "cancel section margin bottom - ${input.module.id}",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(72),
                        color = R.color.ic__transparent
                    )
                }
            } else if (sectionRow.header == null) {
                // This branch is reached for a headerless row that has content or lacks a cta. It
                // shows a card icon with the content and a bold action label taken from the cta,
                // empty when cta is null; a null formattedContent yields no row.
                val actionInput = input.input as Input

                sectionRow
                    .formattedContent
                    ?.let { content ->
                        RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
                            leading(
                                contentDescription = null,
                                icon = Icon.CARD,
                                label = label(
                                    text = content.toCharSequence(applicationContext),
                                    fontStyleOverride = R.font.ds_regular
                                )
                            )
                            trailing(
                                contentDescription = null,
                                text = label(
                                    text = sectionRow.cta?.toString().orEmpty(),
                                    color = TextColor.ACTION,
                                    fontStyleOverride = R.font.ds_bold
                                ),
                                option = Row.TrailingOption.Selectable(
                                    onSelected = { sectionRow.formattedAction?.action?.let { actionInput.onSectionActionClicked(it) } }
                                )
                            )
                        }.build("")
                    }?.let { render += it }
            } else if (sectionRow.toggle != null) {
                // Reached when the row has a header and a toggle; builds a header row with a
                // switch, and builds it only if formattedHeader is non-null.
                val actionInput = input.input as Input

                sectionRow
                    .formattedHeader
                    ?.let { header ->
                        RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2).apply {
                            leading(
                                option = null,
                                contentDescription = null,
                                label = label(
                                    text = header.toCharSequence(applicationContext)
                                )
                            )
                            trailing(
                                contentDescription = null,
                                option = Row.TrailingOption.Switch(
                                    isChecked = sectionRow.toggle?.isToggled ?: run {
                                        ICLog.e("Toggle in New Member Account Payment section is null")
                                        false
                                    },
                                    onChecked = { isChecked ->
                                        if (isChecked) {
                                            sectionRow.toggle?.turnOn?.let { actionInput.onSectionActionClicked(it) }
                                        } else {
                                            sectionRow.toggle?.turnOff?.let { actionInput.onSectionActionClicked(it) }
                                        }
                                    }
                                )
                            )
                        }.build("")
                    }?.let { render += it }

                // The content, status and notification rows follow the switch row.
                addAdditionalSectionData(sectionRow, render)
            } else if (sectionRow.formattedHeader != null) {
                // Reached when the row has a header, no toggle and a formattedHeader. It shows a
                // subtitle section, with a tappable action link only when formattedAction is
                // present.
                val actionInput = input.input as Input

                val header = sectionRow.formattedHeader?.toCharSequence(applicationContext).orEmptyString()

                (sectionRow.formattedAction?.let { formattedAction ->
                    Section(
                        id = header,
                        titleTextStyle = R.style.ds_subtitle_large,
                        spacing = Section.Spacing.CLASSIC,
                        title = header,
                        action = Section.Action.Loaded(
                            text = formattedAction.toCharSequence(applicationContext).orEmptyString(),
                            onSelected = {
                                actionInput.onSectionActionClicked(formattedAction.action)
                            }
                        )
                    )
                } ?: Section(
                    id = header,
                    titleTextStyle = R.style.ds_subtitle_large,
                    spacing = Section.Spacing.CLASSIC,
                    title = header
                )).let { render += it }

                // The content, status and notification rows follow the section header.
                addAdditionalSectionData(sectionRow, render)
            }
        }

        return Evaluation(render)
    }

    override fun key(input: ICModuleFormula.CustomModuleInput<ICModule.Data, Input>): Any {
        // Using the module id as the key keeps one formula instance for each module.
        return input.module.id
    }

    /**
     * Builds a row with only a leading regular-weight label, and no icon or trailing part;
     * addAdditionalSectionData uses it for content and status text.
     */
    fun getSimpleCRow(charSequence: CharSequence): Row {
        return RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
            leading(
                option = null,
                contentDescription = null,
                label = label(
                    text = charSequence,
                    fontStyleOverride = R.font.ds_regular
                )
            )
        }.build("")
    }
}
