// Stand-in for AndroidX RecyclerView, built on the platform ListView (setAdapter takes the n0.z_2 adapters).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
