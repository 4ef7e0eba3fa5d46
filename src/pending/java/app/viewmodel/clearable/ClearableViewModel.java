package app.viewmodel.clearable;

import e00.a_2;

/**
 * Redeclares the inherited listener methods with the same signatures, adding no new contract.
 */
public interface ClearableViewModel extends a_2 {

    @Override
    void addOnClearedListener(a_2.a_3 onClearedListener);

    @Override
    void removeOnClearedListener(a_2.a_3 onClearedListener);

}
