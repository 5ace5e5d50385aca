/*
 * Connects AHNewInviteShareActivity's poster views to its layout. The constructor finds each
 * required view by id and stores it in the target. It also gives the WeChat and save buttons a
 * listener that forwards to onViewClicked. unbind, allowed once, clears those fields and removes
 * the two listeners from the views it kept for that purpose.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHNewInviteShareActivity_ViewBinding implements Unbinder {
    public AHNewInviteShareActivity target;

    public View viewShareWx;
    public View viewShareSave;

    public AHNewInviteShareActivity_ViewBinding(final AHNewInviteShareActivity target, View source) {
        this.target = target;

        View view;
        // The image and its frame need no click handling; the frame is what onViewClicked and the
        // save path capture as the bitmap.
        target.dialogInviteShareImage = Utils.findRequiredViewAsType(source, R.id.dialog_invite_share_image, "field 'dialogInviteShareImage'", ImageView.class);
        target.dialogInviteShareImgLay = Utils.findRequiredViewAsType(source, R.id.dialog_invite_share_img_lay, "field 'dialogInviteShareImgLay'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_invite_share_img_wx, "field 'dialogInviteShareImgWx' and method 'onViewClicked'");
        target.dialogInviteShareImgWx = Utils.castView(view, R.id.dialog_invite_share_img_wx, "field 'dialogInviteShareImgWx'", TextView.class);
        viewShareWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_invite_share_img_save, "field 'dialogInviteShareImgSave' and method 'onViewClicked'");
        target.dialogInviteShareImgSave = Utils.castView(view, R.id.dialog_invite_share_img_save, "field 'dialogInviteShareImgSave'", TextView.class);
        viewShareSave = view;
        // Repeated clicks in quick succession are ignored, so a double tap does not start a second
        // share or save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AHNewInviteShareActivity target = this.target;
        // Clearing target first makes any later unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogInviteShareImage = null;
        target.dialogInviteShareImgLay = null;
        target.dialogInviteShareImgWx = null;
        target.dialogInviteShareImgSave = null;

        viewShareWx.setOnClickListener(null);
        viewShareWx = null;
        viewShareSave.setOnClickListener(null);
        viewShareSave = null;
    }
}
