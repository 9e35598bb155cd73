// Stand-in for the Firebase component factory.
package components;

import container.ServiceContainer;

public interface InstanceFactory {
    Object create(ServiceContainer container);
}
