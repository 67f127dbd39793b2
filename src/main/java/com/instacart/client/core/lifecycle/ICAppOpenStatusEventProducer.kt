/*
 * Producer contract for app-open status, implemented by ICActivityEventManager through events().
 */
package com.instacart.client.core.lifecycle

import com.instacart.formula.Producer

interface ICAppOpenStatusEventProducer : Producer<ICAppOpenStatus>
