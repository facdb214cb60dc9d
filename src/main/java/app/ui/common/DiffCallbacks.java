/*
 * Supplies DiffUtil item callbacks for several list types as static fields, all built once in the
 * static initializer when the class loads. Each callback has typed itemsSame and contentsSame
 * helpers, and its Object-typed areItemsTheSame and areContentsTheSame overrides cast both items
 * and delegate to them. Category items defer to the model's own isItemSame and isContentSame. The
 * other types compare whole objects, except that text contents compare message ids.
 */
package app.ui.common;

import androidx.recyclerview.widget.DiffUtil;

import com.elvizo.apis.models.BaseCategory;
import com.elvizo.apis.models.banners.BannerData;
import com.elvizo.apis.models.custom.text.TextContent;
import com.elvizo.apis.models.custom.wp.WPContent;
import com.elvizo.apis.models.quotes.SingleQuote;
import com.elvizo.apis.models.upcoming.UpcomingContent;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallbacks {
   /**
    * The only instance, since the constructor is private; the getters are instance methods, so
    * callers reach the callbacks through it.
    */
   public static final DiffCallbacks instance;
    public static final DiffUtil.ItemCallback<BaseCategory> categoryDiff;
    /**
     * These three are not final but are assigned only once, in the static initializer.
     */
    private static DiffUtil.ItemCallback bannerDiff;
    private static DiffUtil.ItemCallback quoteDiff;
    private static DiffUtil.ItemCallback upcomingDiff;
    private static final DiffUtil.ItemCallback wpDiff;
    private static final DiffUtil.ItemCallback textDiff;


    /**
     * Returns the raw ItemCallback type although the field is typed for BaseCategory.
     */
    public final DiffUtil.ItemCallback getCategoryDiff() {
        return categoryDiff;
    }


    public final DiffUtil.ItemCallback getQuoteDiff() {
        return quoteDiff;
    }


    public final DiffUtil.ItemCallback getUpcomingDiff() {
        return upcomingDiff;
    }

    private DiffCallbacks() {
    }

    static {
        instance = new DiffCallbacks();
        categoryDiff = new DiffUtil.ItemCallback() {
            public boolean itemsSame(BaseCategory oldItem, BaseCategory newItem) {
                // Both checks call through oldItem, so they follow BaseCategory's own rules and
                // throw NullPointerException on a null old item.
                return oldItem.isItemSame(newItem);
            }

            public boolean contentsSame(BaseCategory oldItem, BaseCategory newItem) {
                return oldItem.isContentSame(newItem);
            }

            // areContentsTheSame routes to the content check and areItemsTheSame to the identity
            // check, the same split in
            // every callback here. The casts throw ClassCastException if a list holds another
            // type.
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return contentsSame((BaseCategory) oldItem, (BaseCategory) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return itemsSame((BaseCategory) oldItem, (BaseCategory) newItem);
            }
        };
        // Identity and contents both use equals, so a banner whose fields changed is not matched
        // to its old entry, and DiffUtil reports it as a removal plus an insertion rather than a
        // change.
        bannerDiff = new DiffUtil.ItemCallback() {
            public boolean itemsSame(BannerData oldItem, BannerData newItem) {
                return oldItem.equals(newItem);
            }

            public boolean contentsSame(BannerData oldItem, BannerData newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return contentsSame((BannerData) oldItem, (BannerData) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return itemsSame((BannerData) oldItem, (BannerData) newItem);
            }
        };
        // Same equals-for-both rule as the banners: any change to a quote makes it a different
        // item.
        quoteDiff = new DiffUtil.ItemCallback() {
            public boolean itemsSame(SingleQuote oldItem, SingleQuote newItem) {
                return oldItem.equals(newItem);
            }

            public boolean contentsSame(SingleQuote oldItem, SingleQuote newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return contentsSame((SingleQuote) oldItem, (SingleQuote) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return itemsSame((SingleQuote) oldItem, (SingleQuote) newItem);
            }
        };
        // Upcoming items follow the same equals-for-both rule.
        upcomingDiff = new DiffUtil.ItemCallback() {
            public boolean itemsSame(UpcomingContent oldItem, UpcomingContent newItem) {
                return oldItem.equals(newItem);
            }

            public boolean contentsSame(UpcomingContent oldItem, UpcomingContent newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return contentsSame((UpcomingContent) oldItem, (UpcomingContent) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return itemsSame((UpcomingContent) oldItem, (UpcomingContent) newItem);
            }
        };
        // Both checks go through the same Intrinsics.areEqual call on the whole objects, so they
        // return the same answer for every pair.
        wpDiff = new DiffUtil.ItemCallback() {
            public boolean contentsSame(WPContent oldItem, WPContent newItem) {
                // Intrinsics.areEqual treats two nulls as equal and a single null as unequal
                // before calling equals, so neither item has to be non-null.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean itemsSame(WPContent oldItem, WPContent newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return contentsSame((WPContent) oldItem, (WPContent) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return itemsSame((WPContent) oldItem, (WPContent) newItem);
            }
        };
        // The content check compares only the getMsgId values, while the identity check passes the
        // whole objects to Intrinsics.areEqual.
        textDiff = new DiffUtil.ItemCallback() {
            public boolean contentsSame(TextContent oldItem, TextContent newItem) {
                // DiffUtil asks for contents only after areItemsTheSame returned true, so this
                // message id check runs on pairs already equal as whole objects; two null ids
                // count as equal.
                return Intrinsics.areEqual(oldItem.getMsgId(), newItem.getMsgId());
            }

            public boolean itemsSame(TextContent oldItem, TextContent newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return contentsSame((TextContent) oldItem, (TextContent) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return itemsSame((TextContent) oldItem, (TextContent) newItem);
            }
        };
    }
}
