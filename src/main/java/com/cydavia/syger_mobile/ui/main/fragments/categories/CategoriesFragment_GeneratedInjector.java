/*
 * Declares the injection entry point that fills a CategoriesFragment's injected members.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories;

public interface CategoriesFragment_GeneratedInjector {
  void injectCategoriesFragment(CategoriesFragment categoriesFragment);
}
