package app.layout;

/**
 * Result of measuring a layout, made by its policy when placing the children.
 */
public interface LayoutResult {
}
