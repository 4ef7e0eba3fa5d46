/*
 * Builds a toolbar view model for Dagger. Besides style, strings and primary color, it also
 * injects a PlayerController. get constructs the instance and then sets all four fields through
 * the members injector's static setters. Each call queries every provider again, so whether the
 * player is shared between toolbars depends on what its provider returns.
 */
package toolbar.vm.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class ToolbarViewVMFactory implements Factory<ToolbarViewVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<PrimaryColor> primaryColorProvider;
    private final Provider<PlayerController> playerProvider;

    public ToolbarViewVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
        this.playerProvider = playerProvider;
    }

    public static ToolbarViewVMFactory create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider) {
        return new ToolbarViewVMFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
    }

    /**
     * Construction only, with none of the four fields set here; callers that bypass get must
     * inject them.
     */
    public static ToolbarViewVM newInstance() {
        return new ToolbarViewVM();
    }

    @Override
    public ToolbarViewVM get() {
        // Fields are set in constructor-parameter order: style, strings, primary color, and last
        // the player.
        ToolbarViewVM instance = newInstance();
        ToolbarViewVMMembersInjector.injectStyle(instance, styleProvider.get());
        ToolbarViewVMMembersInjector.injectStrings(instance, stringsProvider.get());
        ToolbarViewVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        ToolbarViewVMMembersInjector.injectPlayer(instance, playerProvider.get());
        return instance;
    }
}
