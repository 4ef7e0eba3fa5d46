/*
 * A single-method contract that hands an ActionBottomSheetFragment to its implementer, returning
 * nothing.
 */
package com.renvolia.templateapp.view.fragment.actionbottomsheet;

public interface ActionBottomSheetFragmentInjector {
    void injectActionBottomSheetFragment(
        ActionBottomSheetFragment testInjectActionBottomSheetFragment);
}
