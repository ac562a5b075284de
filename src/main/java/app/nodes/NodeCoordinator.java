package app.nodes;

import app.layout.Coordinates;

/**
 * Coordinates of one layout node.
 */
public interface NodeCoordinator extends Coordinates {
}
