package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It merges the app's mapper, found by its package name on the
 * first lookup, the way the runtime loads a feature module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.drarero.nozokimi");
  }
}
