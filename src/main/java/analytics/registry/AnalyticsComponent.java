/*
 * Adapts the Firebase analytics connector registrar's component factory to InstanceFactory, with
 * one shared instance that forwards each container to `_lambda$getComponents$0`.
 */
package analytics.registry;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.InstanceFactory;
import container.ServiceContainer;

public final class AnalyticsComponent implements InstanceFactory {
    @Override
    public final Object create(ServiceContainer serviceContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(serviceContainer);
    }

    public static final AnalyticsComponent instance = new AnalyticsComponent();
}
