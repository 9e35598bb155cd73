package app.ui.handlers;

import java.util.function.Predicate;

import apps.data.AppInfo;

/**
 * An app counts as selected when its hidden flag is set. Used to count and find selected apps.
 */
public final class SelectedAppPredicate implements Predicate<AppInfo> {

    @Override
    public boolean test(AppInfo appInfo) {
        return appInfo.hidden;
    }

}
