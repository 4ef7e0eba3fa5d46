package app.viewmodel.clearable;

import e00.a_2;

/**
 * Same two listener methods as ClearableViewModel, declared separately on its own type.
 */
public interface ClearableViewModelObserver extends a_2 {

    @Override
    void addOnClearedListener(a_2.a_3 onClearedListener);

    @Override
    void removeOnClearedListener(a_2.a_3 onClearedListener);

}
