/*
 * Interface restating the two cleared-listener methods of RetainedLifecycle without adding any
 * behavior or members.
 */
package app.viewmodel.clearable;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

public interface ClearableViewModel extends RetainedLifecycle {

    @Override
    void addOnClearedListener(RetainedLifecycle.OnClearedListener onClearedListener);

    @Override
    void removeOnClearedListener(RetainedLifecycle.OnClearedListener onClearedListener);

}
