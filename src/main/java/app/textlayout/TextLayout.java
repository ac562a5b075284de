package app.textlayout;

/**
 * Result of laying out a text, kept by LayerState beside its coordinates.
 */
public interface TextLayout {
}
