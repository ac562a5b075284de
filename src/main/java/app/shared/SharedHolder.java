/*
 * Holds one process-wide common.SharedValue, created when the class first loads.
 */
package app.shared;

public final class SharedHolder {
    public static final common.SharedValue instance = new common.SharedValue();
}
