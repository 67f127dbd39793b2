/*
 * Declares a formula type that takes no input and outputs a Boolean.
 */
package com.instacart.client.address.graphql

import com.instacart.formula.IFormula

interface ICAddressEventFormula : IFormula<Unit, Boolean>
