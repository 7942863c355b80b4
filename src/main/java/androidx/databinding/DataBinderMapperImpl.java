package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name; the data-binding compiler writes it into
 * every app. It hands on to the app's own mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.main.ui.DataBinderMapper());
    }
}
