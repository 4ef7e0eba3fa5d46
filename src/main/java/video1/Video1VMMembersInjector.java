package video1;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Video1VM Members Injector
 */
public final class Video1VMMembersInjector implements MembersInjector<Video1VM> {
    /**
     * Strings
     */
    private final Provider<Languages.Language.Strings> stringsProvider;

    /**
     * Video1VMMembersInjector for injecting Video1VM Item Members
     *
     * @param stringsProvider Strings Provider
     */
    public Video1VMMembersInjector(final Provider<Languages.Language.Strings> stringsProvider) {
        // Keeping the provider lets injectMembers pick up changed strings each time it runs.
        this.stringsProvider = stringsProvider;
    }

    /**
     * Create Video1VMMembersInjector
     *
     * @param stringsProvider Strings Provider
     * @return MemberInjector of Video1VM
     */
    public static MembersInjector<Video1VM> create(final Provider<Languages.Language.Strings> stringsProvider) {
        // Returns the interface type so callers need nothing beyond injectMembers.
        return new Video1VMMembersInjector(stringsProvider);

    }

    /**
     * Inject strings
     *
     * @param instance Video1VM instance
     * @param strings  Languages.Language.Strings
     */
    public static void injectStrings(final Video1VM instance, final Languages.Language.Strings strings) {
        // Direct field write; the field must stay visible to this package, and any earlier value
        // is replaced.
        instance.strings = strings;
    }

    /**
     * Inject instance members
     *
     * @param instance Video1VM instance
     */
    @Override
    public void injectMembers(final Video1VM instance) {
        // Reads the provider on each call, so reinjecting an old instance refreshes its strings.
        injectStrings(instance, stringsProvider.get());
    }
}
