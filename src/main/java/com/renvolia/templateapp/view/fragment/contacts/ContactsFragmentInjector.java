/*
 * Entry point the base class casts its component to, injecting ContactsFragment.
 */
package com.renvolia.templateapp.view.fragment.contacts;

public interface ContactsFragmentInjector {
    void injectContactsFragment(ContactsFragment contactsFragment);
}
