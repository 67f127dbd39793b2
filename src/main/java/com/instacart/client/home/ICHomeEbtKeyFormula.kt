/*
 * Declares a formula contract that takes no input and emits a String.
 */
package com.instacart.client.home

import com.instacart.formula.IFormula

interface ICHomeEbtKeyFormula : IFormula<Unit, String>
