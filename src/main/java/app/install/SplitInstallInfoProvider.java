package app.install;

import android.content.Context;

import w4.e_2;

/**
 * Holds the application context and its package name, both fixed at construction.
 */
public final class SplitInstallInfoProvider {
  private static final e_2 logger = new e_2("SplitInstallInfoProvider");
  private final Context context;
  private final String packageName;

  public SplitInstallInfoProvider(Context context) {
    this.context = context;
    // Read once here and kept for the lifetime of this instance.
    this.packageName = context.getPackageName();
  }
}
