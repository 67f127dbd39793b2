/*
 * Defines the checkout integration component as exactly the checkout Dependencies contract, adding
 * nothing further.
 */
package com.instacart.client.checkout.v3.di

interface ICCheckoutIntegrationComponent : ICCheckoutDI.Dependencies
