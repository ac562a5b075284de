package app.layout;

/**
 * A measured child, ready to be placed; its policy reads its sizes.
 */
public interface PlacedItem {
}
