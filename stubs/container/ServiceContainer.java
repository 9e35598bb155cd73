// Stand-in for the Firebase component container (only passed on here).
package container;

public interface ServiceContainer {
}
