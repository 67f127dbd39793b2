/*
 * Builds the ordered list of render models for one return-details module from server-supplied
 * ICReturnDetailsData and the caller's per-item return states. Being stateless, it rebuilds the
 * whole list on every evaluation, in display order: title, optional disclaimer, details block,
 * optional barcode, optional store section, selected items, optional return-policy row, secondary
 * buttons and a bottom spacer. Taps on the store header, policy row and buttons are not handled
 * here but passed to Input.onModuleAction. Which disclaimer and items appear depends only on the
 * returnItemStates map, so a new map yields a new list.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.api.returns.ICReturnDetailsData
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.returns.core.ICReturnItemStateChange
import com.instacart.client.returns.core.delegates.ICReturnsBarcodeImageDelegate
import com.instacart.client.returns.core.delegates.ICReturnsDetailsRowDelegate
import com.instacart.client.returns.core.delegates.ICReturnsItemAdapterDelegate
import com.instacart.client.returns.core.delegates.ICReturnsLocationDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.Button
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.library.util.isNotNullOrBlank
import java.math.BigDecimal

class ICReturnDetailsModuleFormula : ICModuleFormula.CustomStateless<ICReturnDetailsData, ICReturnDetailsModuleFormula.Input>() {
  /**
   * Only the values of returnItemStates are read; its keys play no part in what is rendered.
   */
  data class Input(
      val returnItemStates: Map<String, ICReturnItemStateChange>,
      val onModuleAction: (ICAction) -> Unit
  )

  /**
   * Each optional block adds its own leading divider, so a skipped block leaves no stray divider
   * behind.
   */
  override fun Snapshot<ICModuleFormula.CustomModuleInput<ICReturnDetailsData, Input>, Unit>.evaluate(): Evaluation<List<Any>> {
    val input = this.input
    val data = input.module.data
    val formInput = input.input

    return Evaluation(ArrayList<Any>().apply {
      add(
          Section(data.title, R.style.ds_title_medium, data.title, Section.Spacing.CLASSIC)
      )

      // The disclaimer is only shown when a selected item has one of its associated reasons
      val showDisclaimer = formInput.returnItemStates.values.any {
        // A null selected counts as unselected, because only an exact true passes this check.
        it.selected == true && data.disclaimerHeader.associatedReasons.contains(it.reason?.value)
      }
      if (showDisclaimer) {
        val builder = RowBuilder(R.style.ds_body_medium_2, R.style.ds_body_medium_2)
        builder.leading(Icon.INFORMATION, null, data.disclaimerHeader.text, null, null)
        add(builder.build("disclaimer header"))
        add(ICDividerRenderModel.Section())
      }

      add(
          Section(data.detailsInfo.title, R.style.ds_subtitle_large, data.detailsInfo.title, Section.Spacing.CLASSIC)
      )
      add(
          ICSpaceAdapterDelegate.RenderModel(
              "details info content spacing top",
              Dimension.Dp(0),
              Dimension.Dp(8),
              R.color.ic__transparent
          )
      )
      add(
          ICTextDelegate.RenderModel(
              text = data.detailsInfo.content,
              textSizeSp = 15f
          )
      )

      add(
          ICSpaceAdapterDelegate.RenderModel(
              "details info content spacing bottom",
              Dimension.Dp(0),
              Dimension.Dp(24),
              R.color.ic__transparent
          )
      )
      // Each detail row takes its label as its id, so two rows with the same label get the same
      // id.
      data.detailsInfo.details.forEach {
        add(ICReturnsDetailsRowDelegate.RenderModel(
            id = it.label,
            label = it.label,
            value = it.value
        ))
      }
      val barcode = data.barcode
      // The barcode is shown only when the encoded value is neither null, empty nor whitespace;
      // the orEmpty below just satisfies the non-null type.
      if (barcode != null && barcode.encodedValue.isNotNullOrBlank()) {
        add(ICReturnsBarcodeImageDelegate.RenderModel(
            id = "barcode ${barcode.encodedValue}",
            data = barcode.encodedValue.orEmpty(),
            encoding = barcode.encoding
        ))
      }

      // The store section is skipped when storeInfo compares equal to the EMPTY value.
      if (data.storeInfo != ICReturnDetailsData.StoreInfo.EMPTY) {
        addAll(ArrayList<Any>().apply {
          add(ICDividerRenderModel.Section())
          add(
              Section(
                  data.storeInfo.header.text,
                  R.style.ds_subtitle_large,
                  data.storeInfo.header.text,
                  Section.Spacing.CLASSIC,
                  action = Section.Action.Loaded(data.storeInfo.header.action.label) {
                    // The lambda captures this snapshot's input, so a tap reports the action from
                    // the data this list was built with.
                    input.input.onModuleAction(data.storeInfo.header.action.action)
                  }
              )
          )
          add(
              ICSpaceAdapterDelegate.RenderModel(
                  "details map space",
                  Dimension.Dp(0),
                  Dimension.Dp(4),
                  R.color.ic__transparent
              )
          )
          add(ICReturnsLocationDelegate.RenderModel(
              id = "return location",
              geographicCenter = data.storeInfo.locationPreview.center,
              zoom = data.storeInfo.locationPreview.zoom,
              logo = data.storeInfo.image,
              address = data.storeInfo.structuredAddress.joinToString(" ")
          ))
        })
      }

      // The header and item rows appear only if at least one item is selected, using the same
      // exact-true test as the disclaimer.
      if (formInput.returnItemStates.values.any { it.selected == true }) {
        addAll(ArrayList<Any>().apply {
          add(ICDividerRenderModel.Section())
          add(Section(data.itemsInfoHeader, R.style.ds_subtitle_large, data.itemsInfoHeader, Section.Spacing.CLASSIC))
          formInput.returnItemStates.values.filter { it.selected == true }.forEach {
            val item = it.item
            // Ids combine module id and item id, for example module "m1" and item "42" give
            // "module m1-42", so items stay distinct across modules.
            add(ICReturnsItemAdapterDelegate.RenderModel(
                "module ${input.module.id}-${item.id}",
                item.name,
                item.price,
                item.image,
                ICV3QtyAttributes.EMPTY,
                it.qty ?: BigDecimal.ONE,
                true,
                null,
                null,
                false,
                it.reason?.label,
                false
            ))
          }
        })
      }

      // When returnPolicy reports itself empty, no divider or policy row is added.
      if (data.returnPolicy.isNotEmpty()) {
        addAll(ArrayList<Any>().apply {
          add(ICDividerRenderModel.Section())
          val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
          builder.leading(data.returnPolicy.label, contentDescription = null)
          builder.trailing(
              text = null,
              option = Row.TrailingOption.Icon(
                  icon = Icon.fromName(data.returnPolicy.trailingIcon) ?: Icon.CHEVRON_RIGHT,
                  onSelected = { input.input.onModuleAction(data.returnPolicy.action) }
              ),
              contentDescription = null
          )
          add(builder.build(data.returnPolicy.label))
        })
      }

      // A single divider precedes the whole group of secondary buttons, not each one.
      if (data.secondaryActions.isNotEmpty()) {
        add(
            ICDividerRenderModel.Section()
        )
        addAll(
            data.secondaryActions.map {
              ICButtonRenderModel(
                  style = Button.Style.SECONDARY,
                  text = it.label,
                  onTap = into(it.action, formInput.onModuleAction)
              )
            }
        )

      }
      // The primary action itself is not added to this list; when it is present, only an 86dp
      // spacer is appended, keyed by module id.
      if (data.primaryAction.isNotEmpty) {
        add(ICSpaceAdapterDelegate.RenderModel(
            "bottom space ${input.module.id}",
            Dimension.Dp(0),
            Dimension.Dp(86),
            R.color.ic__transparent
        ))
      }
    })
  }
}
