// Stand-in for the native-ads TemplateView, built on FrameLayout: it shows a given ad as a plain placeholder text.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText(ad.headline);
        removeAllViews();
        addView(placeholder);
    }
}
