package app.component;

public interface AppComponent {

  /**
   * Declares no methods; building a component needs AppComponentImpl.Factory.create(Context).
   */
  interface Builder {
  }
}
