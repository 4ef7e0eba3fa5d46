package androidx.databinding;

/**
 * Normally generated into the app module; DataBindingUtil instantiates it by this exact name. The
 * app's own mapper is added by name and collects the modules' mappers when it is first asked for a
 * layout; the module mappers already in the build are added here too (a mapper class is added once),
 * so their layouts bind while the app's mapper waits for its bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.renvolia.framework.androidauto.DataBinderMapperImpl());
        addMapper(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
        addMapper("com.renvolia.templateapp.DataBinderMapperImpl");
    }
}
