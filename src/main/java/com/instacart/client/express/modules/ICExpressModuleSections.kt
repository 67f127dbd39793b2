package com.instacart.client.express.modules

import com.instacart.client.ICExpressToolkitRow
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula
import com.instacart.client.express.account.member.ICExpressMemberAccountRow
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountFormula
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountRow
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementFormula
import com.instacart.client.express.placement.paid.ICPaidPlacementRow
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.formula.rxjava3.toObservable
import javax.inject.Provider

/**
 * A section of one row: the member account screen that a new formula from [formula] renders.
 */
@JvmName("createMemberAccountModuleSection")
fun createModuleSection(
    delegate: ICExpressActionDelegate?,
    formula: Provider<ICExpressMemberAccountFormula>,
    refreshContainer: (() -> Unit)?,
    container: ICComputedContainer<ICLoggedInAppConfiguration>?
): ICModuleSection {
    // The screen needs its host's delegate, refresh callback and container; without them the
    // section stays empty.
    if (delegate == null || refreshContainer == null || container == null) return ICModuleSection.EMPTY
    val input = ICExpressMemberAccountFormula.Input(delegate, refreshContainer, container)
    return ICModuleSection.fromObservableRow(formula.get().toObservable(input).map(::ICExpressMemberAccountRow))
}

/**
 * A section of one row: the non-member account screen that a new formula from [formula] renders.
 */
@JvmName("createNonMemberAccountModuleSection")
fun createModuleSection(
    delegate: ICExpressActionDelegate?,
    formula: Provider<ICExpressNonMemberAccountFormula>,
    refreshContainer: (() -> Unit)?,
    container: ICComputedContainer<ICLoggedInAppConfiguration>?
): ICModuleSection {
    // The screen needs its host's delegate, refresh callback and container; without them the
    // section stays empty.
    if (delegate == null || refreshContainer == null || container == null) return ICModuleSection.EMPTY
    val input = ICExpressNonMemberAccountFormula.Input(delegate, refreshContainer, container)
    return ICModuleSection.fromObservableRow(formula.get().toObservable(input).map(::ICExpressNonMemberAccountRow))
}

/**
 * A section of one row: the paid placement of the container at [containerPath]; without a
 * delegate the placement offers no close.
 */
@JvmName("createPaidPlacementModuleSection")
fun createModuleSection(
    containerPath: String,
    formulaProvider: Provider<ICExpressPaidPlacementFormula>,
    delegate: ICExpressActionDelegate?,
): ICModuleSection {
    val input = ICExpressPaidPlacementFormula.Input(path = containerPath, onClose = delegate?.let { it::closeFlow })
    return ICModuleSection.fromObservableRow(formulaProvider.get().toObservable(input).map(::ICPaidPlacementRow))
}

/**
 * A section of one row: the partnership toolkit page of the container at [containerPath], as the
 * plan selector provider builds it (going back or home closes the flow).
 */
@JvmName("createToolkitModuleSection")
fun createModuleSection(
    containerPath: String,
    formulaProvider: Provider<ICExpressToolkitConfirmSubscriptionFormula>,
    delegate: ICExpressActionDelegate,
): ICModuleSection {
    val input = ICExpressToolkitConfirmSubscriptionFormula.Input(
        containerPath = containerPath,
        backPressed = { delegate.closeFlow() },
        navigateToHome = { delegate.closeFlow() },
        navigateToPaymentSelectionScreen = { delegate.selectPaymentMethod(it.data, null, false) },
        expressTrialUpgraded = { },
    )
    return ICModuleSection.fromObservableRow(formulaProvider.get().toObservable(input).map(::ICExpressToolkitRow))
}
