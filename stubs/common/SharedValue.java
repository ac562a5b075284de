package common;

/**
 * Stand-in for the value SharedHolder shares; no member of it is called.
 */
public final class SharedValue {
}
