/*
 * Base view model that exposes banner visibility, remote content, download state and pro status as
 * LiveData, and picks a download limit by whether the user is pro. Unless skipContent is true, the
 * constructor reads AndroidUtilities.utils.getContent() and seeds the banner flag, the content and
 * both limits from it. Subclasses add their Rx subscriptions to the shared CompositeDisposable,
 * and onCleared disposes them.
 */
package app.error;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvizo.apis.models.Content;
import com.rd.allwishes.greetingmaker.AndroidUtilities;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.text.StringsKt;

public abstract class BaseViewModel extends ViewModel {
    private MutableLiveData bannerVisible;
    private MutableLiveData contentLiveData;
    private MutableLiveData downloadState;
    private int freeDownloadLimit;
    private int proDownloadLimit;
    private int defaultLimit = 10;
    private MutableLiveData proStatus = new MutableLiveData(Boolean.FALSE);
    /**
     * Chooses the limit in getDownloadLimit; setProUser changes only this flag and leaves
     * proStatus untouched.
     */
    private boolean proUser;
    private CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(boolean skipContent) {
        this.bannerVisible = new MutableLiveData(Boolean.FALSE);
        this.downloadState = new MutableLiveData();
        this.contentLiveData = new MutableLiveData();
        // Both limits start at 10 and keep that value when skipContent is true or the content has
        // no parseable number.
        this.proDownloadLimit = 10;
        this.freeDownloadLimit = 10;
        if (skipContent) {
            return;
        }
        AndroidUtilities.DisplayUtils displayUtils = AndroidUtilities.utils;
        Content content = displayUtils.getContent();
        // The banner is visible only when showBannerAds is exactly the string "1"; null content or
        // any other value gives false.
        this.bannerVisible.setValue(Boolean.valueOf(Intrinsics.areEqual(content != null ? content.getShowBannerAds() : null, "1")));
        Content content2 = displayUtils.getContent();
        if (content2 != null) {
            this.contentLiveData.setValue(content2);
        }
        Content content3 = displayUtils.getContent();
        if (content3 != null) {
            String downloadLimit = content3.getDownloadLimit();
            if (downloadLimit != null) {
                // A value that does not parse as an int, such as "ten", leaves the current free
                // limit in place.
                Number limit = StringsKt.toIntOrNull(downloadLimit);
                if (limit != null) {
                    this.freeDownloadLimit = limit.intValue();
                }
            }
        }
        Content content4 = displayUtils.getContent();
        if (content4 != null) {
            String downloadLimitProUser = content4.getDownloadLimitProUser();
            if (downloadLimitProUser != null) {
                // The same parsing rule applies to the pro limit, which is set independently of
                // the free limit.
                Number proLimit = StringsKt.toIntOrNull(downloadLimitProUser);
                if (proLimit != null) {
                    this.proDownloadLimit = proLimit.intValue();
                }
            }
        }
    }

    public final int getDownloadLimit() {
        // For example, with a free limit of 5 and a pro limit of 50, this returns 50 after
        // setProUser(true) and 5 otherwise.
        return this.proUser ? this.proDownloadLimit : this.freeDownloadLimit;
    }

    public final MutableLiveData getBannerVisible() {
        return this.bannerVisible;
    }

    public final MutableLiveData<Content> getContentLiveData() {
        return this.contentLiveData;
    }

    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final int getDefaultLimit() {
        return this.defaultLimit;
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription a subclass added, so none of them outlives the view model.
        this.disposables.dispose();
        super.onCleared();
    }

    public final MutableLiveData<ErrorData> getDownloadState() {
        return this.downloadState;
    }

    public final MutableLiveData<Boolean> getProStatus() {
        return this.proStatus;
    }

    public final void setBannerVisible(boolean visible) {
        this.bannerVisible.setValue(Boolean.valueOf(visible));
    }

    public final void setProUser(boolean proUser) {
        this.proUser = proUser;
    }
}
