/*
 * Builds the injector for ICGoogleOAuthActivity from a single Dependencies object: the builder
 * checks that the object is present, and inject() copies its app info onto the activity's field,
 * failing on null.
 */
package com.instacart.client.auth.oauth.google;

import com.instacart.client.ICAppInfo;
import com.instacart.client.core.di.shared.ICSubcomponentBuilder;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerICGoogleOAuthActivityComponent implements ICGoogleOAuthActivityComponent {
  public final ICGoogleOAuthActivityDI.Dependencies dependencies;

  /**
   * The second argument is ignored; the builder always passes null.
   */
  public DaggerICGoogleOAuthActivityComponent(ICGoogleOAuthActivityDI.Dependencies dependenciesParam,
      Object unused) {
    this.dependencies = dependenciesParam;
  }

  @Override
  public void inject(ICGoogleOAuthActivity activity) {
    ICAppInfo appInfo = dependencies.appInfo();
    // A null app info ends injection with a NullPointerException before the activity field is
    // touched.
    Objects.requireNonNull(appInfo, "Cannot return null from a non-@Nullable component method");
    activity.appInfo = appInfo;
  }

  public static Builder builder() {
    return new Builder(null);
  }

  public static final class Builder implements ICSubcomponentBuilder {
    public ICGoogleOAuthActivityDI.Dependencies dependencies;

    public Builder(Object unused) {}

    public Builder dependencies(ICGoogleOAuthActivityDI.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Object build() {
      // Throws IllegalStateException if dependencies() was never called.
      Preconditions.checkBuilderRequirement(dependencies, ICGoogleOAuthActivityDI.Dependencies.class);
      return new DaggerICGoogleOAuthActivityComponent(dependencies, null);
    }
  }
}
