/*
 * injectMembers reads each provider and passes the values to injectStyle and injectStrings, which
 * assign the instance's fields directly. That direct access requires those fields to be public,
 * because BraneTorEpisodeVM sits in another package. BraneTorEpisodeVMFactory calls the same
 * static setters after building its own instance.
 */
package branetor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM;

/**
 * Fills style and strings on an existing BraneTorEpisodeVM, for instances the factory
 * did not create.
 */
public final class BraneTorEpisodeVMMembersInjector implements dagger.MembersInjector<BraneTorEpisodeVM> {
  private final javax.inject.Provider<Styles.Style> styleProvider;

  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  public BraneTorEpisodeVMMembersInjector(javax.inject.Provider<Styles.Style> styleProvider,
      javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static dagger.MembersInjector<BraneTorEpisodeVM> create(javax.inject.Provider<Styles.Style> styleProvider,
      javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
    return new BraneTorEpisodeVMMembersInjector(styleProvider, stringsProvider);
  }

  public static void injectStrings(BraneTorEpisodeVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(BraneTorEpisodeVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(BraneTorEpisodeVM instance) {
    // Every call pulls fresh values from both providers, so injecting the same instance twice
    // overwrites style and strings with whatever the providers return at that moment.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }
}
