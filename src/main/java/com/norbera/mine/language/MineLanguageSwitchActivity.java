/*
 * Lets the user pick the app language from three radio buttons: follow the system, simplified
 * Chinese, or English. The choice is stored through SettingManager as the option's label text, or
 * as an empty string for the system option. Each change restarts the app from its launch activity
 * so that the new language takes effect.
 */
package com.norbera.mine.language;

import android.content.Intent;
import android.os.Build;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norbera.mine.R;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.user.LanguageUtil;
import com.norbera.tools.user.SettingManager;

import java.util.Arrays;
import java.util.List;

public class MineLanguageSwitchActivity extends BaseMvpActivity {

    private RadioButton rb_kg;
    private RadioButton rb_jin;
    private RadioButton rb_lb;
    private List<String> languages;
    private RadioGroup rgUnit;

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_language_switch_activity;
    }

    @Override
    protected void initView() {

        setTitle(getString(R.string.language_set));


        languages = Arrays.asList(
                "中文(简体)"
                ,"English"
        );

        rgUnit = findViewById(R.id.rgUnit);
        rb_kg = findViewById(R.id.rb_kg);
        rb_jin = findViewById(R.id.rb_jin);
        rb_lb = findViewById(R.id.rb_lb);
        String languageCache = SettingManager.get().getLanguageCache();
        // indexOf returns -1 for an empty or unknown cached label, and that case checks the rb_kg
        // option.
        int index = languages.indexOf(languageCache);
        if (index == 0) {
            rb_jin.setChecked(true);
        } else if (index == 1) {
            rb_lb.setChecked(true);
        } else {
            rb_kg.setChecked(true);
        }
        // The listener is attached after the initial check, so restoring the saved choice does not
        // store it again or restart the app.
        rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_kg) {
                    // rb_kg stores an empty string, which MineFragment shows as the
                    // system-language label.
                    SettingManager.get().setLanguage("");
                } else if (checkedId == R.id.rb_jin) {
                    SettingManager.get().setLanguage(languages.get(0));
                } else if (checkedId == R.id.rb_lb) {
                    SettingManager.get().setLanguage(languages.get(1));
                }
                changeLanguage();
            }
        });
    }

    private void changeLanguage() {
        // Below Android N the app locale is updated through LanguageUtil before restarting; on N
        // and above only the restart runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 7.0以下的版本用这个
            LanguageUtil.changeAppLanguage(getApplicationContext());
        }

        restartApplication();

    }

    private void restartApplication() {
        // 找到启动页
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//把启动页上层的Activity都关闭
        startActivity(intent);
    }


}
