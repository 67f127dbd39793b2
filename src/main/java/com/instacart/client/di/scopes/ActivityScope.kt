package com.instacart.client.di.scopes

import javax.inject.Scope

/**
 * Dagger scope of a component that lives as long as its activity or flow.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
