/*
 * Sends an image or a quote through the platform share sheet, or straight to one named app, and
 * shows a toast with the app name when that app cannot take the share. Static methods on the outer
 * class forward to a single Companion instance, which does the work. The pinned shares check
 * installation with a package lookup first. The prefix-matched shares search the SEND handlers
 * instead and launch one exact activity. uri, content and type are checked before context in each
 * method, so a null one throws even when context is null.
 */
package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.DeadObjectException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;
import java.util.List;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Every share method here returns without side effects when context is null.
 */
public abstract class ShareIntents {

    /**
     * Built once when the class loads, through the marker constructor, and shared by every static
     * wrapper below.
     */
    public static final Companion companion = new Companion(null);

    // the static form in which ShareHelper (Kotlin) calls the companion's shares
    public static void shareImage(Uri uri, Context context, String type) {
        companion.shareImage(uri, context, type);
    }

    /**
     * Each static wrapper keeps the companion's parameter order, so Java callers pass the uri or
     * content first and the context second.
     */
    public static void shareImageToFacebook(Uri uri, Context context, String type) {
        companion.shareImageToFacebook(uri, context, type);
    }

    public static void shareImageToWhatsapp(Uri uri, Context context, String type) {
        companion.shareImageToWhatsapp(uri, context, type);
    }

    /**
     * Passing mask 4 with a null type makes the bridge fill in the default, so (uri, context)
     * becomes shareImageToWhatsapp(uri, context, "image/jpeg").
     */
    public static void shareImageToWhatsapp(Uri uri, Context context) {
        Companion.shareImageToWhatsapp$default(companion, uri, context, null, 4, null);
    }

    public static void shareImageToTwitter(Uri uri, Context context, String type) {
        companion.shareImageToTwitter(uri, context, type);
    }

    public static void shareQuote(String content, Context context) {
        companion.shareQuote(content, context);
    }

    public static void shareQuoteToFacebook(String content, Context context) {
        companion.shareQuoteToFacebook(content, context);
    }

    public static void shareQuoteToTwitter(String content, Context context) {
        companion.shareQuoteToTwitter(content, context);
    }

    public static void shareQuoteToWhatsapp(String content, Context context) {
        companion.shareQuoteToWhatsapp(content, context);
    }

    public static final class Companion {

        /**
         * The marker argument is ignored. This constructor only gives outside code, such as the
         * static field above, a way to reach the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // default-argument bridge: bit 4 of the mask falls back to "image/jpeg"
        public static void shareImageToWhatsapp$default(Companion companion, Uri uri, Context context, String str, int mask, Object obj) {
            // Other mask bits are ignored; uri and context pass through as given.
            if ((mask & 4) != 0) {
                str = "image/jpeg";
            }
            // With the mask bit clear, str passes through as given, so a null str reaches the type
            // check and throws.
            companion.shareImageToWhatsapp(uri, context, str);
        }

        /**
         * Returns false for a null context, an unknown package, a dead package-manager binder or
         * any runtime failure, so callers fall back to the not-installed toast.
         */
        private final boolean isAppInstalled(String packageName, Context context) {
            if (context == null) {
                return false;
            }
            // Throws if the platform returns a null manager, rather than letting a null reach the
            // lookup.
            PackageManager packageManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
            try {
                // lets javac accept the DeadObjectException handler below
                if (false) {
                    throw (DeadObjectException) null;
                }
                // Only whether the lookup throws matters, and the result is dropped.
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                return true;
            } catch (PackageManager.NameNotFoundException | DeadObjectException unused) {
                return false;
            } catch (RuntimeException unused2) {
                return false;
            }
        }

        /**
         * Opens the system chooser with no install check, so any app that accepts the type can
         * receive the image.
         */
        public final void shareImage(Uri result, Context context, String type) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(type, "type");
            if (context == null) {
                return;
            }
            // An implicit SEND intent, so the chooser lists every activity that accepts this
            // action and type.
            Intent intent = new Intent("android.intent.action.SEND");
            // type is the MIME type, such as image/png, and decides which apps appear in the
            // chooser.
            intent.setType(type);
            intent.putExtra("android.intent.extra.STREAM", result);
            // Goes with the stream as EXTRA_TEXT. A receiver that reads only the stream ignores
            // it.
            intent.putExtra("android.intent.extra.TEXT", "Get more images: https://links.example/image");
            // Putting the URI in ClipData lets the grant flags below reach the receiving app.
            intent.setClipData(ClipData.newRawUri("", result));
            // grant read and write access to the shared URI
            intent.addFlags(3);
            // The chooser title is a fixed English literal here, while the toasts come from string
            // resources.
            context.startActivity(Intent.createChooser(intent, "Share Image"));
        }

        public final void shareImageToFacebook(Uri uri, Context context, String type) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(type, "type");
            if (context == null) {
                return;
            }
            // Checked up front so a missing app gets a toast without a crash report. An installed
            // app that still cannot take the intent is toasted and also recorded.
            if (isAppInstalled("com.facebook.katana", context)) {
                // The pinned shares set no ClipData or grant flags, so the URI travels only as
                // EXTRA_STREAM.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(type);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.TEXT", "Get more images: https://links.example/image");
                // Pinning the package sends the intent straight to that app instead of asking the
                // user.
                intent.setPackage("com.facebook.katana");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The app name fills the placeholder of app_not_installed, so one resource
                    // serves every target.
                    Toast.makeText(context, context.getString(R.string.app_not_installed, "Facebook"), Toast.LENGTH_LONG).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                Toast.makeText(context, context.getString(R.string.app_not_installed, "Facebook"), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * The two-argument static form reaches this method with the type image/jpeg, through the
         * default bridge.
         */
        public final void shareImageToWhatsapp(Uri result, Context context, String type) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(type, "type");
            if (context == null) {
                return;
            }
            // Same flow as the Facebook share: install check, pinned package, then toast and
            // record if the launch fails.
            if (isAppInstalled("com.whatsapp", context)) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(type);
                intent.putExtra("android.intent.extra.STREAM", result);
                intent.putExtra("android.intent.extra.TEXT", "Get more images: https://links.example/image");
                // Pinned as in the Facebook share, so only activities of this package can receive
                // it.
                intent.setPackage("com.whatsapp");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, context.getString(R.string.app_not_installed, "Whatsapp"), Toast.LENGTH_LONG).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                Toast.makeText(context, context.getString(R.string.app_not_installed, "Whatsapp"), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * No install check here. Instead it lists the SEND handlers for this type and targets the
         * first one whose package starts with the prefix. Unlike the other image shares, no promo
         * text is added.
         */
        public final void shareImageToTwitter(Uri uri, Context context, String type) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(type, "type");
            if (context == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.SEND");
            // Only the type and the stream are set before the query, so handlers are matched on
            // action and MIME type alone.
            intent.setType(type);
            intent.putExtra("android.intent.extra.STREAM", uri);
            PackageManager packManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packManager, "context.packageManager");
            // MATCH_DEFAULT_ONLY keeps only activities in the DEFAULT category, which are the ones
            // an implicit startActivity can reach.
            List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(resolvedInfoList, "packManager.queryIntentA\u2026nager.MATCH_DEFAULT_ONLY)");
            // Set only when a matching handler is found. It alone decides between launch and
            // toast.
            boolean resolved = false;
            Iterator<ResolveInfo> it = resolvedInfoList.iterator();
            // Walks the handlers in the order the package manager returns them and stops at the
            // first match, so with two matching packages the earlier one wins.
            while (true) {
                if (it.hasNext()) {
                    ResolveInfo resolveInfo = it.next();
                    // activityInfo names the activity that would handle the intent. Its package
                    // name is what the prefix test reads.
                    String packageName = resolveInfo.activityInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "resolveInfo.activityInfo.packageName");
                    // A case-sensitive prefix test, so any package whose name begins with this
                    // string qualifies, not only an exact match.
                    if (StringsKt.startsWith(packageName, "com.twitter.android", false)) {
                        // An explicit activity means no chooser is shown.
                        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        resolved = true;
                        break;
                    }
                } else {
                    // The list ran out with no match, which leaves resolved false.
                    break;
                }
            }
            // No match, including an empty list, ends in the toast. The launch itself is not
            // wrapped in a catch.
            if (resolved) {
                context.startActivity(intent);
            } else {
                // Shows the same app_not_installed text as for a missing app, although no package
                // check ran.
                Toast.makeText(context, context.getString(R.string.app_not_installed, "Twitter"), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * The chooser is built even with a null context; only the launch is skipped.
         */
        public final void shareQuote(String content, Context context) {
            // content must be non-null, and an empty string is still shared as it is.
            Intrinsics.checkNotNullParameter(content, "content");
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            // Only EXTRA_TEXT is set, so receivers get the quote as plain text with no stream.
            shareIntent.putExtra("android.intent.extra.TEXT", content);
            shareIntent.setType("text/plain");
            // createChooser wraps the SEND intent, so the user picks the target each time, even
            // when a default app exists.
            Intent chooser = Intent.createChooser(shareIntent, "Share Quote");
            if (context != null) {
                context.startActivity(chooser);
            }
        }

        public final void shareQuoteToFacebook(String content, Context context) {
            Intrinsics.checkNotNullParameter(content, "content");
            // isAppInstalled returns false for a null context, so that case lands in the else
            // branch, which also skips the toast.
            if (isAppInstalled("com.facebook.katana", context)) {
                // The same pinned-package flow as shareImageToFacebook, but with text/plain and
                // only EXTRA_TEXT.
                Intent shareIntent = new Intent();
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", content);
                if (context != null) {
                    try {
                        // isAppInstalled has already passed here, so this catch covers a package
                        // that is present but has no activity for text/plain.
                        context.startActivity(shareIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, context.getString(R.string.app_not_installed, "Facebook"), Toast.LENGTH_LONG).show();
                        // Toast and crash record together, matching how the image shares handle a
                        // failed launch.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            } else if (context != null) {
                // Guarded because the toast needs a context, so a null context shows nothing.
                Toast.makeText(context, context.getString(R.string.app_not_installed, "Facebook"), Toast.LENGTH_LONG).show();
            }
        }

        public final void shareQuoteToTwitter(String content, Context context) {
            Intrinsics.checkNotNullParameter(content, "content");
            // Returns before any lookup, since queryIntentActivities needs the context's package
            // manager.
            if (context == null) {
                return;
            }
            // Uses the same package-prefix match as shareImageToTwitter, but for text/plain.
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", content);
            shareIntent.setType("text/plain");
            PackageManager packManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packManager, "context.packageManager");
            // Matches against text/plain handlers, so the matched activity may differ from the one
            // found for an image.
            List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(resolvedInfoList, "packManager.queryIntentA\u2026nager.MATCH_DEFAULT_ONLY)");
            boolean resolved = false;
            Iterator<ResolveInfo> it = resolvedInfoList.iterator();
            while (true) {
                if (it.hasNext()) {
                    ResolveInfo resolveInfo = it.next();
                    String packageName = resolveInfo.activityInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "resolveInfo.activityInfo.packageName");
                    if (StringsKt.startsWith(packageName, "com.twitter.android", false)) {
                        shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        resolved = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (resolved) {
                context.startActivity(shareIntent);
            } else {
                Toast.makeText(context, context.getString(R.string.app_not_installed, "Twitter"), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * No install check: only a failed launch shows the toast, and unlike the other targets
         * nothing is sent to Crashlytics.
         */
        public final void shareQuoteToWhatsapp(final String content, final Context context) {
            Intrinsics.checkNotNullParameter(content, "content");
            // The intent is built even for a null context, and nothing is launched then.
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            // With the package pinned, the launch throws ActivityNotFoundException when no
            // activity in that package takes text/plain, and the catch below turns that into a
            // toast.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra("android.intent.extra.TEXT", content);
            if (context != null) {
                try {
                    ((Activity) context).startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, context.getString(R.string.app_not_installed, "Whatsapp"), Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Private, so outside code can create an instance only through the marker constructor; the
         * class itself creates one, in companion.
         */
        private Companion() {
        }
    }
}
