/*
 * Formula contract that takes a string input and emits user addresses as UCT output.
 */
package com.instacart.client.address.graphql

import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCTFormula

interface ICAddressListFormula : IFormula<String, UCTFormula.Output<List<UserAddressesQuery.UserAddress>>>
