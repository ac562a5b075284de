/*
 * Robolectric tests for LocaleStore. They cover caching of the current locale list, parsing of
 * language tags with a log entry for bad ones, and turning drawables into bytes through Glide
 * transcoders.
 */
package app.locale

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.LocaleList
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LocaleStoreTest {
    @Test
    fun currentIsKeptUntilTheLocaleListChanges() {
        // The process-wide default is changed below, so it is saved here and restored in finally
        // for later tests.
        val saved = LocaleList.getDefault()
        try {
            val store = LocaleStore()
            LocaleList.setDefault(LocaleList(Locale.US, Locale.FRANCE))
            val first = store.current()
            // Same instance while the default list is unchanged, so current() caches its result.
            assertSame(first, store.current())
            assertEquals(listOf("en-US", "fr-FR"), first.locales.map { it.toString() })
            LocaleList.setDefault(LocaleList(Locale.GERMANY))
            // After the default changes, the next current() reflects the new list.
            assertEquals(listOf(LocaleWrapper(Locale("de", "DE"))), store.current().locales)
        } finally {
            LocaleList.setDefault(saved)
        }
    }

    @Test
    fun illFormedTagsResolveToUndeterminedWithALog() {
        assertEquals(Locale.CANADA_FRENCH, LocaleStore().parseLanguageTag("fr-CA"))
        assertEquals(0, ShadowLog.getLogsForTag("Locale").size)
        // "en_US" uses an underscore, which is not a valid BCP 47 tag. It resolves to "und", and
        // one entry is logged under the tag "Locale".
        assertEquals("und", LocaleStore().parseLanguageTag("en_US").toLanguageTag())
        assertEquals(1, ShadowLog.getLogsForTag("Locale").size)
    }

    @Test
    fun transcodeGivesBitmapBytesAndNullForOtherDrawables() {
        // Glide's BitmapBytesTranscoder encodes as JPEG by default.
        val store = LocaleStore(BitmapPoolAdapter(), BitmapBytesTranscoder(), GifDrawableBytesTranscoder())
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // Compared as signed Java bytes: 0xFF is -1 and 0xD8 is -40.
        val bytes = store.transcode(SimpleResource<Drawable>(BitmapDrawable(null, bitmap)), Options())!!.get()
        // JPEG start-of-image marker: 0xFF 0xD8
        assertArrayEquals(byteArrayOf(-1, -40), bytes.copyOf(2))
        // A ColorDrawable holds no bitmap, so transcode returns null instead of bytes.
        assertNull(store.transcode(SimpleResource<Drawable>(ColorDrawable(0)), Options()))
    }
}
