/*
 * Abstract base for Registry.Callback implementations; it declares no members.
 */
package app.holder;

public abstract class CallbackBase implements Registry.Callback {
}
