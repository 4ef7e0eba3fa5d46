package contacts;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ContactVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class ContactVMFactory implements Factory<ContactVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;

    public ContactVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    public static ContactVMFactory create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        return new ContactVMFactory(styleProvider, stringsProvider);
    }

    public static ContactVM newInstance() {
        return new ContactVM();
    }

    @Override
    public ContactVM get() {
        ContactVM instance = newInstance();
        ContactVMMembersInjector.injectStyle(instance, styleProvider.get());
        ContactVMMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}
