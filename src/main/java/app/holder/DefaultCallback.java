/*
 * Concrete Registry.Callback that adds nothing to CallbackBase.
 */
package app.holder;

public final class DefaultCallback extends CallbackBase {
}
