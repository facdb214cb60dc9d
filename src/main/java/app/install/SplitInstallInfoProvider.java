/*
 * Keeps the Context passed to the constructor and the package name read from it once at
 * construction, both in final fields.
 */
package app.install;

import android.content.Context;

import com.google.android.play.core.splitinstall.internal.zzu;

public final class SplitInstallInfoProvider {
  private static final zzu logger = new zzu("SplitInstallInfoProvider");
  private final Context context;
  private final String packageName;

  public SplitInstallInfoProvider(Context context) {
    this.context = context;
    this.packageName = context.getPackageName();
  }
}
