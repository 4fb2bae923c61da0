/*
 * Edits the current user's profile (nickname, birthday, height, sex and avatar) and stores it
 * through UserService. initView wires the views and listeners, and initData fills them from the
 * user whose id is in SettingManager. onSave validates the fields, then either creates a user
 * under a new UUID that becomes both main and current id, or updates the existing record. The
 * birthday comes from AlarmClockDialog, and the avatar comes from the image picker after runtime
 * permission requests, with the path returned in onActivityResult.
 */
package com.norbera.mine.userinfo;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.UserService;
import com.norbera.mine.R;
import com.norbera.tools.DateUtil;
import com.norbera.tools.SystemUtil;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.glide.GlideImageLoader;
import com.norbera.tools.glide.GlideUtil;
import com.norbera.tools.startPager.StartPager;
import com.norbera.tools.user.SettingManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mylhyl.circledialog.CircleDialog;
import com.lanlalin.glide4.Glide4;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

public class UserinfoActivity extends BaseMvpActivity {
    private EditText userinfo_id_nickname;
    private TextView userinfo_id_birthday;
    private EditText userinfo_id_height;
    private RadioGroup userinifo_id_sex_group;
    private RadioButton female;
    private RadioButton male;
    /**
     * Sex code written on save; it defaults to 0 and is changed only by the sex group's listener:
     * 1 for male, 0 for anything else.
     */
    private int sex=0;
    private ImageView userinfo_id_head;
    /**
     * Path of a newly picked avatar. It stays null until a picture is returned, and onSave
     * replaces the stored head only when it is non-empty.
     */
    private String imagePath;
    /**
     * Set in initData when a user record already exists; onSave then goes back instead of starting
     * the main screen.
     */
    private boolean isFromMainPager;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity;
    }

    @Override
    protected void initView() {
        initImagePicker();
        setTitle(getString( R.string.user_info) );
        TextView textViewSave=findViewById( R.id.app_toolbar_menu );
        textViewSave.setText( R.string.save );
        textViewSave.setOnClickListener(this::onSave);
        userinfo_id_nickname= findViewById( R.id.userinfo_id_nickname );
        userinfo_id_birthday= findViewById( R.id.userinfo_id_birthday );
        userinfo_id_height= findViewById( R.id.userinfo_id_height );
        userinifo_id_sex_group= findViewById( R.id.userinifo_id_sex_group );
        female= findViewById( R.id.usernifo_id_sex_female );
        male= findViewById( R.id.usernifo_id_sex_male );
        userinfo_id_birthday.setOnClickListener( this::onShowDateSelectDialog );
        userinfo_id_head=  findViewById(R.id. userinfo_id_head);
        userinfo_id_head.setOnClickListener( this::onShowPicselectDialog );
        userinifo_id_sex_group.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(checkedId== R.id.usernifo_id_sex_male){
                    sex=1;
                }else {
                    sex=0;
                }
            }
        } );
    }
    private DialogFragment picSelectDialog;
    private void onShowPicselectDialog(View view){
        // Skips opening a second chooser while the previous one is still showing.
        if(picSelectDialog !=null&&picSelectDialog.isVisible()){
            return;
        }

        // Item positions 0 (camera) and 1 (album) are what onItemClick and startImageGridPager
        // branch on.
        picSelectDialog=new CircleDialog.Builder( this )
                .setItems(  new String[]{getString( R.string.Taking_pictures ),getString( R.string.Select_from_album )}
                        ,(parent, view1, position, id)-> onItemClick(parent,view1,position,id))
                .setNegative( getString( R.string.cancle ),null )
                .show();

    }
    @Override
    protected boolean isCanBackPress() {
        // Returns false until onSave has stored a main uid, i.e. for a user saving a profile for
        // the first time.
        return !TextUtils.isEmpty( SettingManager.get().getMainUid() );
    }

    private void onShowDateSelectDialog(View view){
        // The picker opens on the date 25 years before today. The chosen timestamp is formatted by
        // DateUtil.getDate into the birthday field, and onSave stores that text as it is.
        Calendar defaultDate=Calendar.getInstance();
        defaultDate.add(Calendar.YEAR,-25);
        new AlarmClockDialog()
                .setTimeStamp( defaultDate.getTimeInMillis() )
                .setOnDateSelectListener( timeStamp -> userinfo_id_birthday.setText( DateUtil.getDate( timeStamp )) )
                .show( getSupportFragmentManager(),"AlarmClockDialog" );
    }

    private void onSave(View view){
        String nickName= userinfo_id_nickname.getText().toString();
        String birthday= userinfo_id_birthday.getText().toString();
        String height= userinfo_id_height.getText().toString();
        // Checks run in order and stop at the first failure with a toast: nickname, birthday and
        // height must be present, then height must be 30 to 220 inclusive. For example, 29 and 221
        // are rejected, while 30 and 220 pass.
        if(TextUtils.isEmpty( nickName )){
         ToastUtil.showShort(this, getString( R.string.please_input_name ));
         return;
        }
        if(TextUtils.isEmpty( birthday )){
         ToastUtil.showShort(this, getString( R.string.please_input_birthday ));
         return;
        }
        if(TextUtils.isEmpty( height )){
            ToastUtil.showShort(this, getString( R.string.please_input_height ));
            return;
        }
        if(Integer.parseInt( height )<30){
            ToastUtil.showShort(this, getString( R.string.height_not_low ));
            return;
        }
        if(Integer.parseInt( height )>220){
            ToastUtil.showShort(this, getString( R.string.height_not_height ));
            return;
        }
        User user;
        // No main uid means a first save: a new User gets a random UUID as both the main and
        // current uid, with user type 1. Otherwise the record for the current uid is loaded and
        // overwritten.
        if (TextUtils.isEmpty( SettingManager.get().getMainUid() )){
           user=new User();
           String uid= UUID.randomUUID().toString();
            SettingManager.get().setMainUid(uid);
            SettingManager.get().setUid(uid);
            user.setUserId(uid);
            user.setUserType( 1);
        }else{
          user=UserService.getInstance().getUser( SettingManager.get().getUid());
        }
        user.setUserNickName(nickName);
        user.setUserBirthday(birthday);
        user.setUserHeight(Integer.parseInt( height ));
        user.setUserGrander( sex);
        if(!TextUtils.isEmpty( imagePath)){
            user.setUserHead(imagePath);
        }

        UserService.getInstance().insertOrReplace(user );
        // An existing user goes back to the previous screen. A new user starts the main activity
        // by class name, and this screen is finished so back from there does not return to it.
        if(isFromMainPager){
            onBackPressed();
        }else {
            StartPager.startActivity(this, "com.norbera.main.MainActivity",new Intent(  ));
            finish();
        }

    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Only a found user fills the form; with no record the fields stay empty and
        // isFromMainPager stays false.
        User user=UserService.getInstance().getUser(SettingManager.get().getUid());
        if(user!=null){
            isFromMainPager=true;
            String nickName=user.getUserNickName();
            if(TextUtils.isEmpty(nickName)){
                String uid= user.getUserId();
                // A missing nickname becomes IT plus the last six characters of the user id, which
                // must be at least six long; an id ending in 3f9a21 shows IT3f9a21.
                nickName="IT"+uid.substring(uid.length()-6,uid.length());
            }
            userinfo_id_nickname.setText( nickName );
            userinfo_id_birthday.setText( user.getUserBirthday() );
            userinfo_id_height.setText( String.valueOf(user.getUserHeight()) );
            // Sex code 0 checks female and any other value checks male, matching the 0/1 mapping
            // of the group's listener.
            if(user.getUserGrander()==0){
                female.setChecked( true );
            }else {
                male.setChecked( true );
            }
            initHead(user.getUserHead());
        }
    }

    /**
     * Configures the shared ImagePicker singleton for single selection, with the camera entry
     * shown and no cropping. It runs at the start of initView, before any picker screen can be
     * opened.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera( true);  //显示拍照按钮
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setCrop(false);        //是否允许裁剪
    }
    /**
     * Loads an avatar path into the head view with GlideUtil's head options; used for the stored
     * head and for each newly picked image.
     */
    public void initHead(String path) {
        Glide4.with(this)
                .load( path )
                .apply( GlideUtil.getHeadOptions())
                .into( userinfo_id_head );
    }

    @Override
    protected void onPause() {
       // Closes the soft keyboard before pausing, for example when a picker or another screen is
       // opened.
       SystemUtil.closeInputMethod( this);
        super.onPause();
    }
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position==0){
            // The agree flag is cleared when the request is refused, so the runtime request is
            // made until then. After that, every tap shows the toast instead.
            if(SettingManager.get().isAgreeCameraPermission()) {
                RxPermissions rxPermissions = new RxPermissions( this );
                rxPermissions.request( Manifest.permission.CAMERA)
                        .subscribe((Boolean granted) -> {
                            if (granted ) {
                                startImageGridPager(position);
                            }else {
                                SettingManager.get().setIs_agree_permission_camera( false );
                                ToastUtil.showShort( this, getString( R.string.please_open_camera_permmision ));
                            }
                        } );
            }else {
                ToastUtil.showShort( this, getString( R.string.please_open_camera_permmision ));
            }
        }else {
            // The album branch requests both storage permissions and follows the same rule with
            // the write agree flag: once refused, later taps only show the toast.
            if(SettingManager.get().isAgreeWritePermission()) {
                RxPermissions rxPermissions = new RxPermissions( this );
                rxPermissions.request( Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((granted) -> {
                            if (granted ) {
                                startImageGridPager(position);
                            }else {
                                SettingManager.get().setIs_agree_permission_write( false );
                                ToastUtil.showShort( this, getString( R.string.please_open_write_permmision ));
                            }
                        } );
            }else {
                ToastUtil.showShort( this, getString( R.string.please_open_write_permmision ));
            }
        }
    }
    /**
     * Position 0 opens ImageGridActivity with TAKE set, and position 1 opens it for album
     * selection. Both use request code 2, which onActivityResult checks; any other position does
     * nothing.
     */
    private void startImageGridPager(int position) {
        if(position == 0){
            Intent imageGridIntent = new Intent(this, ImageGridActivity.class);
            imageGridIntent.putExtra("TAKE", true); // 是否是直接打开相机
            startActivityForResult(imageGridIntent, 2);
        }else if(position == 1){
            Intent imageGridIntent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(imageGridIntent, 2);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with data is handled. The picker's list is read from
        // extra_result_items, and only the first item's non-empty path is kept and previewed, to
        // be saved on the next onSave.
        if ( (data != null) && (requestCode == 2) ) {
            ArrayList<ImageItem> images =(ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null&&!images.isEmpty()) {
                String path=images.get(0).path;
                if(!TextUtils.isEmpty( path )){
                    imagePath=path;
                    initHead( imagePath );
                }
            }
        }
    }


}
