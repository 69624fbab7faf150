/*
 * Immutable holder of one int, fixed when the module is constructed.
 */
package app.module;

/**
 * The component's module instance; the component only checks that it is there.
 */
public final class ComponentModule {
    public final int version;

    public ComponentModule(int version) {
        this.version = version;
    }
}
