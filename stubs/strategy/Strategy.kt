package strategy

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder

/**
 * Stand-in for the transcoder LocaleStore hands animated drawables to: Glide's
 * GifDrawableBytesTranscoder, taking the resource unchecked.
 */
class Strategy {
    private val gifTranscoder = GifDrawableBytesTranscoder()

    @Suppress("UNCHECKED_CAST")
    fun transcode(resource: Resource<*>, options: Options): Resource<*>? =
        gifTranscoder.transcode(resource as Resource<GifDrawable>, options)
}
