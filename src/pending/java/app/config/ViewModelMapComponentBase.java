package app.config;

import java.util.Map;

/**
 * Marker base for the view-model scope; it declares only the view-model map.
 */
public abstract class ViewModelMapComponentBase implements xz.f_2, b00.d_2.c_2, f00.a_2 {
    /**
     * Raw map from view-model key to provider; a key missing from it yields no view model.
     */
    @Override
    public abstract Map getHiltViewModelMap();
}
