package app.error;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.v_2;

import com.elvizo.apis.models.Content;
import com.rd.allwishes.greetingmaker.AndroidUtilities;

import kotlin.jvm.internal.Intrinsics;

import reactive.DisposableContainer;

import text.Strings;

/**
 * Content is read only in the constructor, so changes made to it afterwards are not reflected in
 * these fields.
 */
public abstract class BaseViewModel extends j0_2 {
    private v_2 bannerVisible;
    private v_2 contentLiveData;
    private v_2 downloadState;
    private int freeDownloadLimit;
    private int proDownloadLimit;
    /**
     * Fixed at 10 with no setter.
     */
    private int defaultLimit = 10;
    private v_2 proStatus = new v_2(Boolean.FALSE);
    private boolean proUser;
    private DisposableContainer disposables = new DisposableContainer();

    /**
     * With skipContent true, the banner stays false, no content is set, and both download limits
     * stay at 10.
     */
    public BaseViewModel(boolean skipContent) {
        this.bannerVisible = new v_2(Boolean.FALSE);
        this.downloadState = new v_2();
        this.contentLiveData = new v_2();
        this.proDownloadLimit = 10;
        this.freeDownloadLimit = 10;
        if (skipContent) {
            return;
        }
        AndroidUtilities.DisplayUtils displayUtils = AndroidUtilities.utils;
        Content content = displayUtils.getContent();
        this.bannerVisible.m(Boolean.valueOf(Intrinsics.areEqual(content != null ? content.getShowBannerAds() : null, "1")));
        Content content2 = displayUtils.getContent();
        if (content2 != null) {
            this.contentLiveData.m(content2);
        }
        Content content3 = displayUtils.getContent();
        if (content3 != null) {
            String downloadLimit = content3.getDownloadLimit();
            if (downloadLimit != null) {
                // A limit that is not an integer keeps the default. For example, "abc" leaves 10,
                // while "25" sets 25.
                Number limit = Strings.toIntOrNull(downloadLimit);
                if (limit != null) {
                    this.freeDownloadLimit = limit.intValue();
                }
            }
        }
        Content content4 = displayUtils.getContent();
        if (content4 != null) {
            String downloadLimitProUser = content4.getDownloadLimitProUser();
            if (downloadLimitProUser != null) {
                Number proLimit = Strings.toIntOrNull(downloadLimitProUser);
                if (proLimit != null) {
                    this.proDownloadLimit = proLimit.intValue();
                }
            }
        }
    }

    public final int getDownloadLimit() {
        // Chooses by the proUser field, which only setProUser changes; proStatus is separate and
        // not read here.
        return this.proUser ? this.proDownloadLimit : this.freeDownloadLimit;
    }

    public final v_2 getBannerVisible() {
        return this.bannerVisible;
    }

    public final v_2 getContentLiveData() {
        return this.contentLiveData;
    }

    protected final DisposableContainer getDisposables() {
        return this.disposables;
    }

    public final int getDefaultLimit() {
        return this.defaultLimit;
    }

    @Override
    protected void e() {
        // Disposables are released before the superclass call runs.
        this.disposables.dispose();
        super.e();
    }

    public final v_2 getDownloadState() {
        return this.downloadState;
    }

    public final v_2 getProStatus() {
        return this.proStatus;
    }

    public final void setBannerVisible(boolean visible) {
        this.bannerVisible.m(Boolean.valueOf(visible));
    }

    public final void setProUser(boolean proUser) {
        this.proUser = proUser;
    }
}
