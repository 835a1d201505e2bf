/*
 * Loads typefaces from the fonts/ asset folder and keeps up to five in a least-recently-used cache
 * keyed by file name; an evicted font is read from assets again on its next request.
 */
package py.com.abc.abctv.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.LruCache;

public class FontManager {
    private static LruCache<String, Typeface> fontCache = new LruCache<>(5);

    public static Typeface getFont(Context context, String fontName){
        Typeface font = fontCache.get(fontName);
        if (font == null){
            font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            fontCache.put(fontName,font);
        }
        return font;
    }
}
