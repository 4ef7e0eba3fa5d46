/*
 * Sets the style, strings, primary color and player fields of an existing toolbar view model as
 * its Dagger members injector. The four static inject methods each assign one field directly and
 * are reused by the factory. injectMembers fetches one value from each provider per call and
 * applies them in the factory's order, overwriting any earlier values.
 */
package toolbar.vm.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import javax.inject.Provider;
import dagger.MembersInjector;
import app.theme.PrimaryColor;

public final class ToolbarViewVMMembersInjector implements MembersInjector<ToolbarViewVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<PrimaryColor> primaryColorProvider;
    private final Provider<PlayerController> playerProvider;

    public ToolbarViewVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
        this.playerProvider = playerProvider;
    }

    public static MembersInjector<ToolbarViewVM> create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider) {
        return new ToolbarViewVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
    }

    /**
     * Direct field write: the field must be reachable from this package, and a null player is
     * stored without any check.
     */
    public static void injectPlayer(ToolbarViewVM instance, PlayerController player) {
        instance.player = player;
    }

    public static void injectPrimaryColor(ToolbarViewVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(ToolbarViewVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(ToolbarViewVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(ToolbarViewVM instance) {
        // Style, strings, primary color, then player. Adding a dependency means updating this
        // method, the constructor, create and the factory's get together.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
        injectPlayer(instance, playerProvider.get());
    }
}
