/*
 * Wraps a replaceable MutableLiveData of T, which is null unless one is given.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

class LiveDataHolder <T>(var data: MutableLiveData<T>? = null)
