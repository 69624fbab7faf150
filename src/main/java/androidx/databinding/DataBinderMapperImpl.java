/*
 * Merges the app package's binding mapper into the one mapper the data-binding runtime asks, so
 * the app's layouts resolve to their generated bindings.
 */
package androidx.databinding;

/**
 * DataBindingUtil loads this class by name (androidx.databinding.DataBinderMapperImpl); the
 * data-binding compiler would generate it in the app module. The app's mapper is named by its
 * package: MergedDataBinderMapper loads com.valraro.makeyourbook.DataBinderMapperImpl on first use.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.valraro.makeyourbook");
  }
}
