/*
 * Builds a cached snapshot of the device's default locale list, parses language tags and logs a
 * warning for undetermined ones, and transcodes bitmap or GIF drawables to byte arrays. The three
 * Any? fields are shared by both roles. Built with no arguments, they hold the lock, the last seen
 * LocaleList and the cached snapshot. Built with three arguments, they hold the pool and the two
 * transcoders. current() casts lock to Lock and transcode() casts the fields to the pool and
 * transcoders, so each method works only with the matching constructor.
 */
package app.locale

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.util.Log
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.engine.Resource
import core.Lock
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import java.util.ArrayList
import java.util.Locale

/**
 * The constructor picks the role: the no-argument form caches locale snapshots, and the
 * three-argument form keeps pool, bitmap and GIF transcoders in the same fields.
 */
class LocaleStore : LocaleSource, ResourceTranscoder<Drawable, ByteArray> {
    /**
     * In the locale role this is the snapshot last built by current(); it stays null until the
     * first call, and null forces a rebuild.
     */
    @JvmField
    var cachedLocales: Any? = null
    /**
     * Compared by reference with LocaleList.getDefault(), so a new list instance triggers a
     * rebuild even when its contents are equal.
     */
    @JvmField
    var lastLocaleList: Any? = null
    /**
     * This is a val, so it is set once by each constructor; in the no-argument form it is the
     * monitor for current().
     */
    @JvmField
    val lock: Any?

    constructor(pool: BitmapPool, bitmapTranscoder: BitmapBytesTranscoder, gifTranscoder: GifDrawableBytesTranscoder) {
        lastLocaleList = pool
        cachedLocales = bitmapTranscoder
        lock = gifTranscoder
    }

    /**
     * The other two fields stay null, so the first current() call always builds a snapshot.
     */
    constructor() {
        lock = Lock()
    }

    /**
     * LocaleList.getDefault() is read outside the lock and then checked under it; for example, a
     * default list of en-US and fr-FR gives a snapshot of two LocaleWrappers in that order, and
     * later calls return that same instance until the default list object changes.
     */
    override fun current(): LocaleSnapshot {
        val localeList = LocaleList.getDefault()
        synchronized(lock as Lock) {
            val cached = cachedLocales as LocaleSnapshot?
            if (cached == null || localeList !== lastLocaleList) {
                val size = localeList.size()
                val list = ArrayList<LocaleWrapper>(size)
                for (i in 0 until size) {
                    list.add(LocaleWrapper(localeList.get(i)))
                }
                val snapshot = LocaleSnapshot(list)
                // Both fields are written inside the lock, so a later caller never pairs a
                // snapshot with a different list.
                lastLocaleList = localeList
                cachedLocales = snapshot
                return snapshot
            }
            return cached
        }
    }

    /**
     * Requires the three-argument constructor; any drawable other than BitmapDrawable or
     * GifDrawable yields null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        val drawable = resource.get()
        val result = if (drawable is BitmapDrawable) {
            // BitmapResource.obtain returns null for a null bitmap, and the let then gives null.
            val bitmapResource = BitmapResource.obtain(drawable.bitmap, lastLocaleList as BitmapPool)
            bitmapResource?.let { (cachedLocales as BitmapBytesTranscoder).transcode(it, options) }
        } else if (drawable is GifDrawable) {
            (lock as GifDrawableBytesTranscoder).transcode(resource as Resource<GifDrawable>, options)
        } else {
            null
        }
        return result
    }

    override fun parseLanguageTag(s: String): Locale {
        val locale = Locale.forLanguageTag(s)
        // An ill-formed tag such as "en_US" resolves to the undetermined locale; it is still
        // returned after the log, not replaced.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag $s is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }
}
