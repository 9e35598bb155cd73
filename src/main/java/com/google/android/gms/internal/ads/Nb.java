package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.ListView;

import toolbar.ToolbarBinding;

/**
 * View binding of activity_settings (the name is kept from the first commit; it holds nothing of ads): o is the about
 * list, p the toolbar binding, q the support list and r the theme list.
 */
public final class Nb {
    public final ListView o;
    public final ToolbarBinding p;
    public final ListView q;
    public final ListView r;

    public Nb(LinearLayout root, ListView aboutList, ToolbarBinding toolbar, ListView supportList, ListView themeList) {
        this.o = aboutList;
        this.p = toolbar;
        this.q = supportList;
        this.r = themeList;
    }
}
