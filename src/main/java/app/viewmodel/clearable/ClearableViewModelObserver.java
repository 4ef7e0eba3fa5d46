/*
 * Another interface that only re-declares the add and remove cleared-listener methods of
 * RetainedLifecycle, with no members of its own.
 */
package app.viewmodel.clearable;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

public interface ClearableViewModelObserver extends RetainedLifecycle {

    @Override
    void addOnClearedListener(RetainedLifecycle.OnClearedListener onClearedListener);

    @Override
    void removeOnClearedListener(RetainedLifecycle.OnClearedListener onClearedListener);

}
