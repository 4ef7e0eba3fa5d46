package video1;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Video1VM Item Factory
 */
public final class Video1VMFactory implements Factory<Video1VM> {

    /**
     * Strings
     */
    private final Provider<Languages.Language.Strings> stringsProvider;

    /**
     * Video1VM Factory for creating Video1VM Item
     *
     * @param stringsProvider Languages.Language.Strings Provider
     */
    public Video1VMFactory(final Provider<Languages.Language.Strings> stringsProvider) {
        // The strings provider is stored, not resolved, so each new Video1VM reads the current
        // strings when built.
        this.stringsProvider = stringsProvider;
    }

    /**
     * Create Video1VM Factory
     *
     * @param stringsProvider Languages.Language.Strings
     * @return Video1VM Factory
     */
    public static Video1VMFactory create(final Provider<Languages.Language.Strings> stringsProvider) {
        // A new factory on every call; it holds no state beyond the provider.
        return new Video1VMFactory(stringsProvider);
    }

    /**
     * New Video1VM instance
     *
     * @return Video1VM instance
     */
    public static Video1VM newInstance() {
        // The returned Video1VM has no strings yet until injectStrings runs.
        return new Video1VM();
    }

    /**
     * Get Video1VM Instance
     *
     * @return Video1VM instance
     */
    @Override
    public Video1VM get() {
        // Each get() returns a distinct Video1VM with strings read from the provider at that
        // moment.
        Video1VM instance = newInstance();
        Video1VMMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}
