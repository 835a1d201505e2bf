/*
 * A text view using the Lato-Regular.ttf asset font from the shared font cache. Only the
 * constructor taking attributes, which layout inflation calls, sets the font; the other two keep
 * the default typeface.
 */
package py.com.abc.abctv.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context){
        super(context);
    }

    public CustomFontTextView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
       setTypeface(FontManager.getFont(context,"Lato-Regular.ttf"));
    }

    public CustomFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

    }
}
