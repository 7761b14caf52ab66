// Stand-in of the native map binding's runtime event payload type.
package org.maplibre.nativeffi.runtime;

public interface RuntimeEventPayload {
}
