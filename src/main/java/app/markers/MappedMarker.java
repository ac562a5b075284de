package app.markers;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a Java collection or iterator that Kotlin sees as read-only.
 */
public interface MappedMarker extends KMappedMarker {
}
