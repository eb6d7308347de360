/*
 * Its constructor adds the app package's mapper, so merged layout lookups can reach the app's own
 * bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalneren.gurdwarabanglasahib.DataBinderMapperImpl());
  }
}
