// Stand-in for media3's media metadata: a type that the audio info view takes.
package androidx.media3.common;

public final class MediaMetadata {
}
