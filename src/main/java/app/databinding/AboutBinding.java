/*
 * Binds an about screen: titleText shows the bound item's version name, and three rows are wired
 * to actions that rate the app, share its store link, or open a fixed web page. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the object lock and touches only the views those bits cover. Each of the
 * three actions runs only while an AppInfo item is bound, though none of them reads it.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.BindingClickListener;
import app.model.AppInfo;
import com.valraro.makeyourbook.R;

public class AboutBinding extends ItemBaseBinding implements BindingClickListener.Listener {
    // views that have ids but no bindings, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * mCallback14, 15 and 16 carry click ids 1, 2 and 3, which select the rate, share and web-page
     * branches of _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    // bit 0: item, bit 1: initial bind
    public long mDirtyFlags;
    public final ConstraintLayout mboundView2;
    public final ConstraintLayout mboundView3;
    public final ConstraintLayout mboundView4;

    static {
        sViewsWithIds.put(R.id.rate_image_view, 5);
        sViewsWithIds.put(R.id.share_image_view, 6);
        sViewsWithIds.put(R.id.contact_image_view, 7);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View view) {
        // The 8 slots hold indexes 0 to 4 for the tagged views and 5 to 7 for the image views that
        // sViewsWithIds registers by id alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 4 becomes titleText, and the image views are passed in slot order 7, 5, 6 as
        // sViewsWithIds assigns them.
        super(bindingComponent, view, 0, (TextView) objArr[4], (ImageView) objArr[7], (ImageView) objArr[5], (ImageView) objArr[6]);
        this.mDirtyFlags = -1;
        // The tags were only needed by mapBindings to locate these views, so they are cleared; the
        // root is then tagged with this binding so it can be recovered from the view.
        this.titleText.setTag((Object) null);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.mboundView2 = constraintLayout;
        constraintLayout.setTag((Object) null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[2];
        this.mboundView3 = constraintLayout2;
        constraintLayout2.setTag((Object) null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) objArr[3];
        this.mboundView4 = constraintLayout3;
        constraintLayout3.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback16 = new BindingClickListener(this, 3);
        this.mCallback14 = new BindingClickListener(this, 1);
        this.mCallback15 = new BindingClickListener(this, 2);
        // Runs last so all three listeners exist before the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // z records whether an item is bound; every branch gates its action on it, so clicks
        // before setItem do nothing.
        boolean z = false;
        if (i != 1) {
            if (i == 2) {
                AppInfo appInfo = this.mItem;
                if (appInfo != null) {
                    z = true;
                }
                if (z) {
                    Context context = view.getContext();
                    // For a package com.a.b, the shared text is the web details URL ending in
                    // id=com.a.b, with the app name as both subject and chooser title.
                    String str = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", str);
                    intent.setType("text/plain");
                    context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));
                }
            } else if (i == 3) {
                AppInfo appInfo2 = this.mItem;
                if (appInfo2 != null) {
                    z = true;
                }
                if (z) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("http://www.social.example/developer"));
                    view.getContext().startActivity(intent2);
                }
            }
        } else {
            AppInfo appInfo3 = this.mItem;
            if (appInfo3 != null) {
                z = true;
            }
            if (z) {
                Context context2 = view.getContext();
                // Tries the market URI first so a store app can handle it; if no activity accepts
                // it, the catch retries with the web details URL and without the extra flags.
                Uri parse = Uri.parse("market://details?id=" + context2.getPackageName());
                Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                // no history, new document, multiple task
                intent3.addFlags(1208483840);
                try {
                    context2.startActivity(intent3);
                } catch (ActivityNotFoundException unused) {
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context2.getPackageName())));
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs meanwhile
            // is either seen now or leaves its bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        AppInfo appInfo = this.mItem;
        // Mask 3 covers the item bit and the initial-bind bit. After setItem the flags are 1, so 1
        // & 3 is nonzero and the title is refreshed, while the listener block, which needs bit
        // value 2, is skipped. With no item, the title is set to null.
        long j2 = 3 & j;
        if (!(j2 == 0 || appInfo == null)) {
            str = appInfo.versionName;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if ((j & 2) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback14);
            this.mboundView3.setOnClickListener(this.mCallback15);
            this.mboundView4.setOnClickListener(this.mCallback16);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the initial-bind bit alone; the 3 mask still includes it,
            // so the title is rebound along with the listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The 0 passed to super registers no observable fields, so there is nothing to react to
        // here.
        return false;
    }

    @Override
    public void setItem(AppInfo appInfo) {
        this.mItem = appInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies with variable id 1, the same id setVariable routes to setItem.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((AppInfo) variable);
        } else {
            return false;
        }
        return true;
    }
}
