package app.ui.handlers;

import apps.data.AppInfo;

import java.util.function.Predicate;

/**
 * Matches apps whose selected flag is set, that is, the ones selected for uninstall.
 */
public final class SelectedAppPredicate implements Predicate<AppInfo> {
   @Override
  public boolean test( final AppInfo app) {
      return app.selected;
			}
}
