/*
 * Builds CategoryRepository objects for Dagger from a provider of the main service. get() resolves
 * the provider on each call and forwards the service to newInstance. create() only wraps the
 * provider without resolving it.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories.data;

import com.cydavia.syger_mobile.api.SygerMainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<SygerMainService> sygerMainServiceProvider;

  public CategoryRepository_Factory(Provider<SygerMainService> sygerMainServiceProvider) {
    this.sygerMainServiceProvider = sygerMainServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    return newInstance(sygerMainServiceProvider.get());
  }

  public static CategoryRepository_Factory create(
      Provider<SygerMainService> sygerMainServiceProvider) {
    return new CategoryRepository_Factory(sygerMainServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold the service.
   */
  public static CategoryRepository newInstance(SygerMainService sygerMainService) {
    return new CategoryRepository(sygerMainService);
  }
}
