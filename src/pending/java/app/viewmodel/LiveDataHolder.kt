package app.viewmodel

import androidx.lifecycle.k0_2

/**
 * A mutable holder, so the wrapped data can be swapped or set to null later.
 */
class LiveDataHolder <T>(var data: k0_2<T?>? = null)
