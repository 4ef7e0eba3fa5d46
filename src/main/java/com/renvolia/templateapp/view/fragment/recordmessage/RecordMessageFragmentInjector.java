/*
 * Declares one void method through which an implementer receives a RecordMessageFragment.
 */
package com.renvolia.templateapp.view.fragment.recordmessage;

public interface RecordMessageFragmentInjector {
    void injectRecordMessageFragment(RecordMessageFragment recordMessageFragment);
}
