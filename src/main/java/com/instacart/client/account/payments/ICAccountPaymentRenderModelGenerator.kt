/*
 * Turns the payment methods response and screen flags into the account payments render model.
 * toRenderModel builds the optional remove dialog and hands list building to rows. rows walks the
 * categories and calls methodRow for each matching saved method. methodLabel supplies the text for
 * both the rows and the dialog message. Callbacks are passed through untouched or bound to a
 * method or category inside row taps.
 */
package com.instacart.client.account.payments

import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.paypal.ICPayPalResponse
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCT

/**
 * Builds the account payment methods list: one section a payment category, its saved methods as
 * rows (with a remove icon while editing) and an add row when the category allows adding; plus the
 * remove confirmation dialog while one is asked for.
 */
class ICAccountPaymentRenderModelGenerator(
    private val resources: ICResourceLocator,
    private val dialogFactory: ICPaymentMethodDialogUseCase
) {

    /**
     * [paymentMethods] is the loaded list (loading while a deletion or PayPal update runs);
     * [deleteDialogFor] is the method whose removal is being asked about, if any.
     */
    fun toRenderModel(
        paymentMethods: UCT<ICGetPaymentMethodsResponse>,
        isEditing: Boolean,
        showPayPal: Boolean,
        brainTreeToken: String?,
        deleteDialogFor: ICV3PaymentMethod?,
        onAddTap: (ICV3PaymentCategory) -> Unit,
        onMenuTap: (Int) -> Unit,
        onDeleteTap: (ICV3PaymentMethod) -> Unit,
        onDeleteMethodConfirmed: (ICV3PaymentMethod) -> Unit,
        onDeleteDialogDismissed: () -> Unit,
        onUpTap: () -> Unit,
        onPaypalClosed: (ICPayPalResponse) -> Unit,
    ): ICAccountPaymentsRenderModel {
        // With no method pending removal there is no dialog; otherwise the dialog carries that
        // method to the confirm callback.
        val dialog = if (deleteDialogFor == null) {
            ICDialogRenderModel.None
        } else {
            // The message string is formatted with the same label that the method's row shows.
            dialogFactory.deleteConfirmation(
                method = deleteDialogFor,
                methodLabel = resources.getString(R.string.ic__account_payment_delete_message, methodLabel(deleteDialogFor)),
                onConfirmed = onDeleteMethodConfirmed,
                onCancelled = onDeleteDialogDismissed
            )
        }
        // Rows are built inside map, so content keeps the UCT wrapper and only the response value
        // is turned into rows.
        return ICAccountPaymentsRenderModel(
            content = paymentMethods.map { response -> rows(response, isEditing, onDeleteTap, onAddTap) },
            isEditing = isEditing,
            onMenuTap = onMenuTap,
            onUpTap = onUpTap,
            onPaypalClosed = onPaypalClosed,
            showPayPal = showPayPal,
            brainTreeToken = brainTreeToken,
            dialogRenderModel = dialog
        )
    }

    private fun rows(
        response: ICGetPaymentMethodsResponse,
        isEditing: Boolean,
        onDeleteTap: (ICV3PaymentMethod) -> Unit,
        onAddTap: (ICV3PaymentCategory) -> Unit
    ): List<Any> = buildList {
        // Categories keep response order, and a divider precedes each one except the first, so
        // three categories give two dividers.
        response.categories.forEachIndexed { index, category ->
            if (index > 0) add(ICDividerRenderModel.Section("payment category divider ${category.category}"))
            add(Section.create(category.header, id = "payment category ${category.category}"))
            // Matching on category names ignores case: a method tagged "CARD" and "paypal" is
            // listed under both the card and the paypal headers, and a method matching no category
            // is left out.
            response.paymentMethods
                .filter { method -> method.categories.any { it.equals(category.category, ignoreCase = true) } }
                .forEach { method -> add(methodRow(method, isEditing, onDeleteTap)) }
            // The add row appears only when the category allows adding, and its tap hands that
            // category to onAddTap.
            if (category.canAdd) {
                add(
                    RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
                        leading(
                            icon = Icon.ADD,
                            color = null,
                            label = resources.getString(R.string.ic__checkout_text_add_payment),
                            function = { onAddTap(category) },
                            contentDescription = null
                        )
                    }.build("add ${category.category}")
                )
            }
        }
    }

    private fun methodRow(method: ICV3PaymentMethod, isEditing: Boolean, onDeleteTap: (ICV3PaymentMethod) -> Unit): Row {
        return RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
            leading(methodLabel(method))
            // The trash icon is added only while editing, and its tap passes this method to
            // onDeleteTap.
            if (isEditing) {
                trailing(
                    text = null,
                    option = Row.TrailingOption.Icon(icon = Icon.TRASH, onSelected = { onDeleteTap(method) }),
                    contentDescription = resources.getString(R.string.cp_remove)
                )
            }
        }.build("payment method ${method.data.id}")
    }

    private fun methodLabel(method: ICV3PaymentMethod): String {
        // A firstLine that is blank, including one of only spaces, falls back to label.
        return method.data.firstLine.ifBlank { method.data.label }
    }
}
