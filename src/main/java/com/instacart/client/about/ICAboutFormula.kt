/*
 * Turns navigation callbacks into the about screen's rows. Three tappable rows (legal, terms of
 * service, privacy policy) each show a chevron that invokes one input callback. They are followed
 * by a smaller row showing the app version text. The formula holds no state, so each evaluation
 * rebuilds the whole list from the current input.
 */
package com.instacart.client.about

import com.instacart.client.ICAppVersion
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type

class ICAboutFormula constructor(
    val resourceLocator: ICResourceLocator,
    val appVersion: ICAppVersion
) : StatelessFormula<ICAboutFormula.Input, ICAboutRenderModel>() {

  /**
   * Each callback is attached to exactly one row's chevron, so replacing the input rewires the
   * rows on the next evaluation.
   */
  data class Input constructor(
      val navigateToOpenSourceAttribution: () -> Unit,
      val navigateToTermsOfService: () -> Unit,
      val navigateToPrivacyPolicy: () -> Unit
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICAboutRenderModel> {
    /**
     * Typed as Any because the row list is handed to a delegating adapter that picks a delegate
     * per item.
     */
    val rows = ArrayList<Any>()

    val legalRow = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
    legalRow.leading(resourceLocator.getString(R.string.ic__about_legal))
    /**
     * Tapping the chevron calls the callback directly, and no accessibility description is set for
     * it.
     */
    legalRow.trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = input.navigateToOpenSourceAttribution), contentDescription = null)
    rows.add(legalRow.build(""))

    val termsRow = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
    termsRow.leading(resourceLocator.getString(R.string.ic__about_terms_of_service))
    termsRow.trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = input.navigateToTermsOfService), contentDescription = null)
    rows.add(termsRow.build(""))

    val privacyRow = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
    privacyRow.leading(resourceLocator.getString(R.string.ic__about_privacy_policy))
    privacyRow.trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = input.navigateToPrivacyPolicy), contentDescription = null)
    rows.add(privacyRow.build(""))

    /**
     * Both text styles are the small style, unlike the three link rows above it.
     */
    val versionRow = RowBuilder(R.style.ds_body_small_2, R.style.ds_body_small_2)
    /**
     * The version row has a leading label in the secondary color and no trailing option, so it is
     * not tappable.
     */
    versionRow.leading(versionRow.label(appVersion.versionInfo, TextColor.SECONDARY))
    rows.add(versionRow.build(""))

    /**
     * Always emits the rows in the content state, because nothing here loads or fails.
     */
    return Evaluation(
        ICAboutRenderModel(
            contentEvent = Type.Content(rows)
        )
    )
  }
}
