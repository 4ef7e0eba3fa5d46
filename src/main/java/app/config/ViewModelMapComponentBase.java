/*
 * Declares the view-model-scoped component, whose map Hilt's view-model factory reads through the
 * factories entry point to find view models.
 */
package app.config;

import java.util.Map;

public abstract class ViewModelMapComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelMap();
}
