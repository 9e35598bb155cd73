// Stand-in for the Firebase analytics connector's handle of one registered origin.
package connector;

import bridge.ListContext;

public class ListenerHolder {
    public ListContext listener;
}
