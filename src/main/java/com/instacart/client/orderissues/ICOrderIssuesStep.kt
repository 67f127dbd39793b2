/*
 * Models every state of a multi-step order issues flow as a closed set of subclasses, so a `when`
 * over a step can cover all cases. Each step exposes `orderItems`. Topics,
 * CustomerRequestConfirmation, Finish and Error return an empty list from a getter instead of
 * storing items.
 */
package com.instacart.client.orderissues

import com.instacart.client.graphql.core.type.IssueVariant

/**
 * A step in the order issues flow.
 */
sealed class ICOrderIssuesStep {
  /**
   * All of the items that belong to the given order.
   */
  abstract val orderItems: List<OrderDeliveriesQuery.OrderItem>

  /**
   * A list of topics to select from.
   */
  object Topics : ICOrderIssuesStep() {
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>
      get() = emptyList()
  }

  /**
   * Feedback carries the issue variant and customer request but no selected items.
   */
  data class Feedback(
    val issueVariant: IssueVariant,
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>,
    val customerRequest: ICOrderIssuesCustomerRequestRepo.CustomerRequest,
  ) : ICOrderIssuesStep()

  /**
   * initialSelectedItems is a starting selection, kept apart from the selectedItems that later
   * steps carry.
   */
  data class ItemSelection(
    val issueVariant: IssueVariant,
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>,
    val customerRequest: ICOrderIssuesCustomerRequestRepo.CustomerRequest,
    val initialSelectedItems: List<OrderDeliveriesQuery.OrderItem>
  ) : ICOrderIssuesStep()

  /**
   * initialSelectedOption is nullable, so this step can open with no option chosen.
   */
  data class OptionsSelection(
    val issueVariant: IssueVariant,
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>,
    val selectedItems: List<OrderDeliveriesQuery.OrderItem>,
    val customerRequest: ICOrderIssuesCustomerRequestRepo.CustomerRequest,
    val initialSelectedOption: SelectionOptionsQuery.SelectionOption?,
  ) : ICOrderIssuesStep()

  data class Refund(
    val issueVariant: IssueVariant,
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>,
    val selectedItems: List<OrderDeliveriesQuery.OrderItem>,
    val customerRequest: ICOrderIssuesCustomerRequestRepo.CustomerRequest,
  ) : ICOrderIssuesStep()

  /**
   * Unlike Refund, Chat keeps no customer request.
   */
  data class Chat(
    val issueVariant: IssueVariant,
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>,
    val selectedItems: List<OrderDeliveriesQuery.OrderItem>,
  ) : ICOrderIssuesStep(), ICOrderIssuesStep.ShowCloseButton

  /**
   * resolutionOptions is nullable, so null stays distinct from an empty list.
   */
  data class Confirmation(
    val issueVariant: IssueVariant,
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>,
    val selectedItems: List<OrderDeliveriesQuery.OrderItem>,
    val resolutionOptions: List<String>?,
  ) : ICOrderIssuesStep()

  /**
   * Holds only a mutation's page and an optional toast, with no issue variant or items.
   */
  data class CustomerRequestConfirmation(
    val page: CreateCustomerRequestMutation.Page,
    val toast: CreateCustomerRequestMutation.Toast?,
  ) : ICOrderIssuesStep(), ICOrderIssuesStep.ShowCloseButton {

    override val orderItems: List<OrderDeliveriesQuery.OrderItem>
      get() = emptyList()
  }

  object Finish : ICOrderIssuesStep() {
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>
      get() = emptyList()
  }

  /**
   * Error keeps just a message and, like the other itemless steps, reports no order items.
   */
  data class Error(
    val message: String
  ) : ICOrderIssuesStep() {
    override val orderItems: List<OrderDeliveriesQuery.OrderItem>
      get() = emptyList()
  }

  /**
   * Declares no members; only Chat and CustomerRequestConfirmation implement it, so a step either
   * has the tag or does not.
   */
  interface ShowCloseButton
}
