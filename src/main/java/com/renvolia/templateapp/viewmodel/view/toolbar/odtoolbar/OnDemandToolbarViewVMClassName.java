/*
 * A single static method returns a fixed string, which OnDemandToolbarViewVMClassNameFactory hands
 * out as its provided value.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar;

/**
 * Supplies the fully qualified OnDemandToolbarViewVM name as a string binding.
 */
public final class OnDemandToolbarViewVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM";
  }
}
