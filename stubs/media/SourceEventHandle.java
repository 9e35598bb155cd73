// Stand-in for the ads player's media source list that keeps its analytics listener.
package media;

public class SourceEventHandle {
    public Object dispatcher;
}
