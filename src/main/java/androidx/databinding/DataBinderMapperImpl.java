package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil loads by name. It merges the app module's mapper, which
 * collects the mappers of every library module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lansadex.module_audioclip6.DataBinderMapperImpl());
  }
}
