/*
 * Declares the auth layout formula contract, with Unit input and an output typed over
 * ICAuthLayoutOutput and ICRetryableException.
 */
package com.instacart.client.authv4.data.layout

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCEFormula

interface ICAuthLayoutFormula : IFormula<Unit, UCEFormula.Output<ICAuthLayoutOutput, ICRetryableException>>
