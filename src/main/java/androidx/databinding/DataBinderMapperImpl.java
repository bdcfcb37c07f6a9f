package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's mapper, which brings the base adapters, the
 * library, live and superplayer mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solbefen.taobuting.DataBinderMapperImpl());
  }
}
