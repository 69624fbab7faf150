package app.component;

public interface AppComponent {

  /**
   * Builds a component for the given activity: AppComponentImpl.factory().create(activity).
   */
  interface Builder {
    AppComponent create(android.content.Context context);
  }

  void inject(app.handlers.BaseActivity activity);
}
