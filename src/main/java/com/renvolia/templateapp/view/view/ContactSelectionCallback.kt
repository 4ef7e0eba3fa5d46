/*
 * Combines contact selection events with disposable acquisition in one callback.
 */
package com.renvolia.templateapp.view.view

import contacts.ContactsAdapter
import disposable.DisposableAcquirer

interface ContactSelectionCallback : ContactsAdapter.ContactSelectionListener, DisposableAcquirer
