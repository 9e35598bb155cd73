// Stand-in for a library object whose one method is a whole click action.
package actions;

public interface ActionTarget {
    void perform();
}
