package app.install;

import android.content.Context;

import w4.d0_2;

/**
 * Each call to a() builds a fresh SplitInstallInfoProvider; nothing is cached.
 */
public final class SplitInstallInfoProviderFactory implements d0_2 {
  private final d0_2 provider;

  public SplitInstallInfoProviderFactory(d0_2 provider) {
    this.provider = provider;
  }

  public static SplitInstallInfoProviderFactory create(d0_2 provider) {
    return new SplitInstallInfoProviderFactory(provider);
  }

  @Override
  public final Object a() {
    // The wrapped d0_2 must yield a Context, or this cast throws ClassCastException.
    Context context = (Context) provider.a();
    return new SplitInstallInfoProvider(context);
  }
}
