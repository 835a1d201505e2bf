// Stand-in for the Velbedex player SDK's logo layout: a RelativeLayout with one custom-logo
// ImageView (id R.id.playersdk_custom_logo), hidden until shown.
package tv.velbedex.player.android.internal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tv.velbedex.player.R;

public class LogoLayout extends RelativeLayout {
    public LogoLayout(Context context) {
        this(context, null);
    }

    public LogoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView logo = new ImageView(context);
        logo.setId(R.id.playersdk_custom_logo);
        logo.setVisibility(View.GONE);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void alignLogo(int viewId, int horizontalRule, int verticalRule, int margin) {
        LayoutParams params =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        params.setMargins(margin, margin, margin, margin);
        findViewById(viewId).setLayoutParams(params);
    }

    public void setLogoImage(int viewId, Bitmap bitmap) {
        ((ImageView) findViewById(viewId)).setImageBitmap(bitmap);
    }

    public void setOnLogoClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }

    public void toggleLogo(int viewId, boolean visible) {
        findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
