/*
 * Lets the user edit their profile: the nickname through UpdataNameActivity, the sex through a
 * full-screen popup, and the avatar through a second popup that offers the camera or the gallery.
 * Every edit is first written into the locally stored user record through UserInfoUtils and then
 * handed to mPresenter. saveUserInfo and saveUserTouXiang redraw the header from that stored
 * record. Both popups are built in initView, before any item click can show them. The camera
 * photo's file path is held in capturePath across the camera round trip and any recreation of the
 * screen, and onActivityResult reads it back.
 */
package com.pellavia.mfexam.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.PersonalDataContract;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.mfexam.presenter.PersonalDataPresenter;
import com.pellavia.mfexam.utils.ImageUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.jijin.R;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;

import java.io.File;
import java.util.List;

/**
 * The popup layouts are inflated with a null parent; the suppression silences the lint warning
 * about that.
 */
@SuppressLint("InflateParams")
public class PersonalDataActivity extends BaseActivity<PersonalDataPresenter> implements PersonalDataContract.View,FcPermissionsCallbacks {
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.sex_tv)
    TextView sex_tv;
    @Bind(R.id.touxiang_img)
    SimpleDraweeView touxiang_img;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;
    /**
     * Both are created in initView; onClick shows them without a null check, so they must exist
     * before any item is tapped.
     */
    private PopupWindow windowSex,window;

    @Override
    public void showLoading() {
        ProgressHUD.showDialogLoading(getContext(), true);
    }

    @Override
    public void hideLoading() {
        ProgressHUD.HideDialogLoading();
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonalDataPresenter(this);
    }

    @OnClick({R.id.back_img, R.id.item1, R.id.item2, R.id.item3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.item1:
                // Request code 22 is matched in onActivityResult, where the returned "string"
                // extra becomes the new nickname.
                startActivityForResult(new Intent(getContext(),UpdataNameActivity.class),22);
                break;
            case R.id.item2:
                // The popup fills the screen, so the anchor view mainly supplies the window token
                // to attach to.
                windowSex.showAtLocation(findViewById(R.id.item2),Gravity.CENTER,0,0);
                break;
            case R.id.item3:
                // The avatar sheet is shown at the bottom with a 65 dp horizontal offset converted
                // to pixels.
                window.showAtLocation(findViewById(R.id.item1),Gravity.BOTTOM,GUtils.dip2px(65),0);
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("个人资料");
        // Building both popups here is what lets onClick show them later; the sex popup also takes
        // its initial check marks from the record as it is at this moment.
        initSexWindows();
        initTouXiangWindows();
    }

    private void initTouXiangWindows() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.popupwindows_touxiang,null);
        // The window is full screen and focusable with a background drawable set, so it takes
        // input until it is dismissed.
        window=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw=new ColorDrawable(0xB0000000);
        window.setBackgroundDrawable(dw);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setAnimationStyle(R.style.popup);


        // A tap on bg_img closes the sheet without making a choice.
        ImageView bg= (ImageView) view.findViewById(R.id.bg_img);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        FrameLayout item1= (FrameLayout) view.findViewById(R.id.item1);
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first. The camera opens only once the permission is granted,
                // from onPermissionsGranted.
                window.dismiss();
                //打開相机
                requestCameraPermission();
            }
        });
        FrameLayout item2= (FrameLayout) view.findViewById(R.id.item2);
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                //打开图片
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // setDataAndType restates the gallery URI together with an image MIME type.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request 11 makes onActivityResult turn the picked item into a file path through
                // ImageUtils.
                startActivityForResult(intent, 11);
            }
        });
        FrameLayout item3= (FrameLayout) view.findViewById(R.id.item3);
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

    }
    private void requestCameraPermission() {
        // FcPermissions gets code 8 and a string resource, and reports the outcome to
        // onPermissionsGranted or onPermissionsDenied.
        FcPermissions.requestPermissions(this, getString(R.string.receive_camera),8, Manifest.permission.CAMERA);
    }
    private void initSexWindows() {
        View view = getLayoutInflater().inflate(R.layout.popu_dialog_sex,null);
        windowSex = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        windowSex.setFocusable(true);
        ColorDrawable dw=new ColorDrawable(0xB0000000);
        windowSex.setBackgroundDrawable(dw);
        windowSex.setAnimationStyle(R.style.popup);
        windowSex.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView bg= (ImageView) view.findViewById(R.id.bg_img);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowSex.dismiss();
            }
        });

        final ImageView n1_img = (ImageView) view.findViewById(R.id.n1_img);
        LinearLayout nan_ll= (LinearLayout) view.findViewById(R.id.nan_ll);

        final ImageView n2_img = (ImageView) view.findViewById(R.id.n2_img);
        LinearLayout nv_ll= (LinearLayout) view.findViewById(R.id.nv_ll);

        // The stored sex must be non-null here. "1" checks the first row, and any other value
        // checks the second.
        if(UserInfoUtils.getInstance().readUserInfo().sex.equals("1")){
            n1_img.setImageResource(R.drawable.xuanzhong2);
            n2_img.setImageResource(R.drawable.wei);
        }else{
            n2_img.setImageResource(R.drawable.xuanzhong2);
            n1_img.setImageResource(R.drawable.wei);
        }
        // One listener serves both rows. It clears both marks, marks the row tapped, writes "1" or
        // "2" into the record and closes the popup. It then saves the record locally before
        // calling mPresenter.updataUserInfo.
        View.OnClickListener mOnClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read at click time, not when the popup was built, so it keeps
                // changes saved since then, such as a new nickname.
                UserEntity entity=UserInfoUtils.getInstance().readUserInfo();
                n1_img.setImageResource(R.drawable.wei);
                n2_img.setImageResource(R.drawable.wei);
                switch (v.getId()){
                    case R.id.nan_ll:
                        entity.sex="1";
                        n1_img.setImageResource(R.drawable.xuanzhong2);
                        break;
                    case R.id.nv_ll:
                        entity.sex="2";
                        n2_img.setImageResource(R.drawable.xuanzhong2);
                        break;
                }
                windowSex.dismiss();
                UserInfoUtils.getInstance().saveUserInfo(entity);
                mPresenter.updataUserInfo();
            }
        };
        nan_ll.setOnClickListener(mOnClickListener);
        nv_ll.setOnClickListener(mOnClickListener);

    }


    @Override
    public void initData() {
        mPresenter.initData();

    }

    @Override
    public void setUserInfo(UserEntity userInfo) {
        if (!TextUtils.isEmpty(userInfo.imgname)) {
            new FrescoImageLoader().dispalyImage(userInfo.imgname, touxiang_img);
        } else {
            new FrescoImageLoader().dispalyImage("res://" + GUtils.getPackageName() + "/2130837787", touxiang_img);
        }

        name_tv.setText(userInfo.nickName + "");
        // Only "1" shows 男; any other value, for example "2" or an empty string, shows 女. A null
        // sex cannot reach the ternary because equals is called on it.
        sex_tv.setText(userInfo.sex.equals("1") ? "男" : "女");
    }


    String newName ="";
    /**
     * Absolute path of the new avatar image. onPermissionsGranted sets it before the camera
     * starts, or the gallery branch of onActivityResult sets it, and saveUserTouXiang reads it.
     */
    private String capturePath;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may be in front long enough for this screen to be recreated.
        outState.putString("capturePath", capturePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // With the path restored, a camera result delivered to a recreated screen still knows
        // which file the photo went to.
        capturePath = savedInstanceState.getString("capturePath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled camera or gallery, change nothing.
        if(resultCode==Activity.RESULT_OK) {
            // Request 22 comes from the nickname editor; its reply carries the new name in the
            // "string" extra.
            if(requestCode==22){
                UserEntity entity=UserInfoUtils.getInstance().readUserInfo();
                entity.nickName=data.getStringExtra("string");
                UserInfoUtils.getInstance().saveUserInfo(entity);
                mPresenter.updataUserInfo();

            }else{
                //修改头像
                if (requestCode == 11) {
                    // Only a gallery result needs its URI resolved to a path. A camera result
                    // (code 10) keeps the capturePath chosen before the camera started.
                    capturePath = ImageUtils.selectImage(getContext(), data);
                }
                new FrescoImageLoader().dispalyImage("file://" + GUtils.getPackageName() + "/" + capturePath, touxiang_img);
                mPresenter.updataTouXiang(new File(capturePath));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to FcPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,PersonalDataActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Camera is the only permission requested here, so requestCode is not checked. A capture
        // at millis 1000 gets IMAGE_SAVE_PATH + "1000.jpg". The path is stored before launch
        // because it is read back when the camera returns.
        capturePath=GUtils.IMAGE_SAVE_PATH+ System.currentTimeMillis()+".jpg";
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT asks the camera app to write the image to this file URI, so the result
        // intent is not read for the photo.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(capturePath)));
        startActivityForResult(getImageByCamera, 10);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the prompt text and the settings and cancel labels to FcPermissions for the case
        // where the user has turned off further requests.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting,
                R.string.cancel,
                perms);
    }

    @Override
    public void saveUserTouXiang() {
        UserEntity entity=UserInfoUtils.getInstance().readUserInfo();
        entity.imgname="file://" + GUtils.getPackageName() + "/" + capturePath;
        UserInfoUtils.getInstance().saveUserInfo(entity);
        setUserInfo(UserInfoUtils.getInstance().readUserInfo());
    }

    @Override
    public void saveUserInfo() {
        // Redraws from the stored record, which the nickname and sex handlers have already updated
        // before calling mPresenter.
        setUserInfo(UserInfoUtils.getInstance().readUserInfo());
    }


}
