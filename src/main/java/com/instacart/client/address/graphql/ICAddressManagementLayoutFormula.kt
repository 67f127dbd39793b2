/*
 * Formula contract that takes a string input and emits the address management layout as UCT
 * output.
 */
package com.instacart.client.address.graphql

import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCTFormula

interface ICAddressManagementLayoutFormula : IFormula<String, UCTFormula.Output<AddressManagementLayoutQuery.AddressManagement>>
