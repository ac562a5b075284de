package transcode

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder

/**
 * Stand-in for the bitmap transcoder LocaleStore hands bitmaps to: Glide's BitmapBytesTranscoder
 * (JPEG bytes); no bitmap resource gives null.
 */
class BitmapTranscoder {
    private val bytesTranscoder = BitmapBytesTranscoder()

    fun transcode(resource: Resource<Bitmap>?, options: Options): Resource<ByteArray>? =
        resource?.let { bytesTranscoder.transcode(it, options) }
}
