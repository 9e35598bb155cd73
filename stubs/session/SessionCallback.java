// Stand-in for the custom-tabs session callback given to the browser; it answers no calls.
package session;

import tabs.TabsCallbackStub;

public class SessionCallback extends TabsCallbackStub {
}
