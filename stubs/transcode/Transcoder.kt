package transcode

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

/**
 * Stand-in for Glide's ResourceTranscoder as LocaleStore implements it, with unchecked resource
 * types: a resource in, the transcoded resource (or null when it cannot) out.
 */
interface Transcoder {
    fun transcode(resource: Resource<*>, options: Options): Resource<*>?
}
