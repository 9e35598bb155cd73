// Stand-in for AndroidX SwipeRefreshLayout.OnRefreshListener.
package refresh;

public interface RefreshCallback {
    void onRefresh();
}
