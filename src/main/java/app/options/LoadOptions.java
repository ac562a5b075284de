package app.options;

/**
 * Options of one resource load, handed to transcoders.
 */
public interface LoadOptions {
}
