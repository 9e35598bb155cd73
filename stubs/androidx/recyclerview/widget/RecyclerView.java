// Stand-in for AndroidX RecyclerView, built on the platform ListView; its Adapter is built on the platform BaseAdapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter extends BaseAdapter {
        public void notifyItemInserted(int position) {
            super.notifyDataSetChanged();
        }

        public void notifyItemRemoved(int position) {
            super.notifyDataSetChanged();
        }
    }
}
