// Stand-in for the Play Core app-update DI component: its provider hands out one AppUpdateManager.
package appupdate;

import java.util.function.Supplier;

public final class AppUpdateComponent {
    public final Supplier<AppUpdateManager> managerProvider;

    public AppUpdateComponent(AppUpdateModule module) {
        AppUpdateManager manager = new AppUpdateManager(module.context);
        managerProvider = () -> manager;
    }
}
