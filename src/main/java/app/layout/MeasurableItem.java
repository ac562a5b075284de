package app.layout;

/**
 * A child that can be measured within packed constraints (as LinePolicy.constraints makes them).
 */
public interface MeasurableItem {
    /**
     * The returned item's sizes are read through the policy's mainSize and crossSize.
     */
    PlacedItem measure(long constraints);
}
