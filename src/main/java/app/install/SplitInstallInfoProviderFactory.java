package app.install;

import android.content.Context;

import com.google.android.play.core.splitinstall.internal.zzcb;

/**
 * Each call to zza() builds a fresh SplitInstallInfoProvider; nothing is cached.
 */
public final class SplitInstallInfoProviderFactory implements zzcb {
  private final zzcb provider;

  public SplitInstallInfoProviderFactory(zzcb provider) {
    this.provider = provider;
  }

  public static SplitInstallInfoProviderFactory create(zzcb provider) {
    return new SplitInstallInfoProviderFactory(provider);
  }

  @Override
  public final Object zza() {
    // The wrapped provider must yield a Context, or this cast throws ClassCastException.
    Context context = (Context) provider.zza();
    return new SplitInstallInfoProvider(context);
  }
}
