package app.transcode;

import app.options.LoadOptions;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a loaded resource into another form.
 */
public interface Transcoder {
    Resource transcode(Resource resource, LoadOptions options);
}
