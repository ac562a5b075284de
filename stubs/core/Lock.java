package core;

/**
 * Stand-in for the monitor object LocaleStore synchronizes on (Compose's SynchronizedObject):
 * a plain object whose lock is the JVM monitor.
 */
public final class Lock {
}
