/*
 * Pairs a ViewModel class with the lambda that builds it from extras.
 */
package lifecycle.viewmodel

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel> (
    internal val clazz: Class<T>,
    internal val initializer: (ViewModelExtras) -> T
)
