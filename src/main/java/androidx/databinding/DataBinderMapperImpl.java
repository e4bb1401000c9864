package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil loads: it
 * merges the app module's mapper, which brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Every lookup goes through the app module's mapper added here.
    addMapper(new branoro.de.wearsync.DataBinderMapperImpl());
  }
}
