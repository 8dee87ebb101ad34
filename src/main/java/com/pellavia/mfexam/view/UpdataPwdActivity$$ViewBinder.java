/*
 * Connects UpdataPwdActivity to its layout. bind fills the three password edit fields plus right
 * and title by id, and gives back_img and modify_queding debouncing listeners that call
 * target.onClick. unbind nulls the five fields. Field names do not follow the ids, so this mapping
 * alone decides which box each getter reads.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.jijin.R;

public class UpdataPwdActivity$$ViewBinder<T extends UpdataPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id message_verificationcode_edit fills newPwdEdit, the field that getNewPwd reads.
        view = finder.findRequiredView(source, R.id.message_verificationcode_edit, "field 'newPwdEdit'");
        target.newPwdEdit = finder.castView(view, R.id.message_verificationcode_edit, "field 'newPwdEdit'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The id edit_new_passworld_edit fills confirmPwdEdit, the field that getOtherPwd reads.
        view = finder.findRequiredView(source, R.id.edit_new_passworld_edit, "field 'confirmPwdEdit'");
        target.confirmPwdEdit = finder.castView(view, R.id.edit_new_passworld_edit, "field 'confirmPwdEdit'");
        // The id phone_bind_edit fills oldPwdEdit, which the activity uses for the old password.
        view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'oldPwdEdit'");
        target.oldPwdEdit = finder.castView(view, R.id.phone_bind_edit, "field 'oldPwdEdit'");
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // modify_queding is bound only for clicks, and the activity routes those clicks to the
        // presenter's commit.
        view = finder.findRequiredView(source, R.id.modify_queding, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every stored field; the two click listeners stay on their views.
        target.newPwdEdit = null;
        target.right = null;
        target.title = null;
        target.confirmPwdEdit = null;
        target.oldPwdEdit = null;
    }
}
