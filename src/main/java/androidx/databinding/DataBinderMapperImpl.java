/*
 * Registers one mapper in its package-private constructor; MergedDataBinderMapper then consults it
 * for every layout lookup.
 */
package androidx.databinding;

/**
 * Normally generated into the app module; DataBindingUtil instantiates it by this exact name. It
 * adds the app's mapper, which collects the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renvolia.templateapp.DataBinderMapperImpl());
    }
}
