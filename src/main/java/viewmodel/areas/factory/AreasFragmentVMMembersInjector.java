/*
 * Sets the style field of an existing AreasFragmentVM from a provider. The static injectStyle is
 * shared with AreasFragmentVMFactory, which calls it right after construction.
 */
package viewmodel.areas.factory;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AreasFragmentVMMembersInjector implements MembersInjector<AreasFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    public AreasFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    @Override 
    public void injectMembers(AreasFragmentVM instance) {
        injectStyle(instance, styleProvider.get());
    }

    public static MembersInjector<AreasFragmentVM> create(Provider<Styles.Style> styleProvider) {
        return new AreasFragmentVMMembersInjector(styleProvider);
    }

    public static void injectStyle(AreasFragmentVM instance, Styles.Style style) {
        // Writing the field directly requires style to be public, because AreasFragmentVM is in
        // another package.
        instance.style = style;
    }
}
