/*
 * Empty marker interface for the auth activity's component type.
 */
package com.instacart.client.auth.di

interface ICAuthActivityComponent
