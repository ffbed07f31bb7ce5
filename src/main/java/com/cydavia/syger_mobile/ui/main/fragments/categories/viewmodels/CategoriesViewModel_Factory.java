/*
 * Provides CategoriesViewModel instances to Dagger from two providers, the auth data store and the
 * category repository. Nothing is resolved until get(), which reads both providers and hands the
 * results to newInstance in that order.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories.viewmodels;

import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl;
import com.cydavia.syger_mobile.ui.main.fragments.categories.data.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  private final Provider<AuthDataStoreImpl> authDataStoreProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategoriesViewModel_Factory(Provider<AuthDataStoreImpl> authDataStoreProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // Each get() asks the providers again, so two view models share a repository only if its
    // provider is scoped to return the same one.
    return newInstance(authDataStoreProvider.get(), categoryRepositoryProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<AuthDataStoreImpl> authDataStoreProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoriesViewModel_Factory(authDataStoreProvider, categoryRepositoryProvider);
  }

  /**
   * Argument order matches the CategoriesViewModel constructor: auth data store first, then
   * repository.
   */
  public static CategoriesViewModel newInstance(AuthDataStoreImpl authDataStore,
      CategoryRepository categoryRepository) {
    return new CategoriesViewModel(authDataStore, categoryRepository);
  }
}
