// Stand-in for AndroidX RecyclerView.Adapter under its shrunk name, built on the platform BaseAdapter.
package n0;

import android.widget.BaseAdapter;

public abstract class z_2 extends BaseAdapter {
    /** The adapter's data observable: d(position) is "row inserted", e(position) is "row removed". */
    public final Observable a = new Observable();

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public final class Observable {
        public void d(int position) {
            notifyDataSetChanged();
        }

        public void e(int position) {
            notifyDataSetChanged();
        }
    }
}
