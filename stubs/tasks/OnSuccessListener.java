// Stand-in for the Google Tasks OnSuccessListener.
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
