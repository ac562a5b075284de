package app.resources;

import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * Glide resource holding bytes.
 */
public final class ByteArrayResource extends BytesResource {

    public ByteArrayResource(byte[] bytes) {
        super(bytes);
    }
}
