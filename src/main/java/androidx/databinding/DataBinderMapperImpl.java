package androidx.databinding;

/**
 * Normally generated into the app module; DataBindingUtil instantiates it by this exact name. The
 * app's own mapper is added by name, so the mappers it collects (the modules' ones) join when it
 * is first asked for a layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.renvolia.templateapp.DataBinderMapperImpl");
    }
}
