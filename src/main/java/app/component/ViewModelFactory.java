/*
 * Creates view models for ViewModelProvider. It looks up the requested class in a map of
 * providers, falls back to a provider registered for a subclass, and calls the provider it finds.
 */
package app.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

  public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<ViewModel> viewModelProvider = viewModelProviders.get(modelClass);
    if (viewModelProvider == null) {
      // fall back to the first registered subclass of the requested class
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry :
          viewModelProviders.entrySet()) {
        // Every key is a ViewModel subtype, so a request for ViewModel.class itself matches
        // whichever entry the map iterates first.
        if (modelClass.isAssignableFrom(entry.getKey())) {
          viewModelProvider = entry.getValue();
          break;
        }
      }
    }
    if (viewModelProvider == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    try {
      return (T) viewModelProvider.get();
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
}
