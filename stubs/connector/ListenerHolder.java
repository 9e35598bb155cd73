// Stand-in for the Firebase analytics connector's handle of one registered origin.
package connector;

public class ListenerHolder {
    public Object listener;
}
