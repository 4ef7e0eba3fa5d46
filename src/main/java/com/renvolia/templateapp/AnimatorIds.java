/*
 * Re-exports two R.animator ids as static fields of a class with a private constructor, so the
 * class only ever serves as a holder.
 */
package com.renvolia.templateapp;

/**
 * Animator resource ids that this package reads, as aapt assigns them in the app's R.animator.
 */
public final class AnimatorIds {

    public static final int app_bar_not_elevated = com.renvolia.templateapp.R.animator.app_bar_not_elevated;
    public static final int design_appbar_state_list_animator = com.renvolia.templateapp.R.animator.design_appbar_state_list_animator;

    private AnimatorIds() {
    }
}
