package androidx.databinding;

/**
 * The data-binding compiler generates this interface in the app (the runtime AAR references it but
 * does not ship it). The app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {}
