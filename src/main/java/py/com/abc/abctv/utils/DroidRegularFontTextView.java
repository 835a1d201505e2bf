/*
 * A text view using the DroidSerif.ttf asset font from the shared font cache. As with the Lato
 * view, only the attribute-set constructor applies the font; the bare and style constructors leave
 * the default typeface.
 */
package py.com.abc.abctv.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DroidRegularFontTextView extends AppCompatTextView {
    public DroidRegularFontTextView(Context context){
        super(context);
    }

    public DroidRegularFontTextView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        setTypeface(FontManager.getFont(context,"DroidSerif.ttf"));
    }

    public DroidRegularFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

    }
}
