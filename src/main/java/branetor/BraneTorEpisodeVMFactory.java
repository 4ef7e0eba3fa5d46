/*
 * Each get() constructs a new BraneTorEpisodeVM and hands both assignments to the static setters
 * of BraneTorEpisodeVMMembersInjector, so the two classes write the same fields in the same way.
 * The two providers are held for the factory's lifetime and are asked for a value again on every
 * get().
 */
package branetor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM;

import dagger.internal.Factory;

/**
 * Builds BraneTorEpisodeVM instances and fills their style and strings from the
 * providers given here.
 */
public final class BraneTorEpisodeVMFactory implements Factory<BraneTorEpisodeVM> {
  private final javax.inject.Provider<Styles.Style> styleProvider;

  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  public BraneTorEpisodeVMFactory(javax.inject.Provider<Styles.Style> styleProvider,
      javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static BraneTorEpisodeVMFactory create(javax.inject.Provider<Styles.Style> styleProvider,
      javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
    return new BraneTorEpisodeVMFactory(styleProvider, stringsProvider);
  }

  public static BraneTorEpisodeVM newInstance() {
    return new BraneTorEpisodeVM();
  }

  @Override
  public BraneTorEpisodeVM get() {
    // Style is set before strings. If either provider throws, the partly filled instance is
    // dropped and never returned.
    BraneTorEpisodeVM instance = newInstance();
    BraneTorEpisodeVMMembersInjector.injectStyle(instance, styleProvider.get());
    BraneTorEpisodeVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
