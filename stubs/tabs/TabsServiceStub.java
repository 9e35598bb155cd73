// Stand-in for the custom-tabs service Stub class; only its static is read.
package tabs;

public class TabsServiceStub {
    public static int initFlag;
}
