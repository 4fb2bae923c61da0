/*
 * Lets the user pick the weight unit from four radio buttons. It reads the stored unit code from
 * SettingManager to preselect one button and writes a new code back on each change. The codes used
 * are kg 0, lb 1, jin 3 and st:lb 9.
 */
package com.norbera.mine.unit;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norbera.mine.R;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.user.SettingManager;

public class MineUnitSwitchActivity extends BaseMvpActivity {

    private RadioGroup rgUnit;
    private RadioButton rb_kg;
    private RadioButton rb_jin;
    private RadioButton rb_lb;
    private RadioButton rb_st_lb;
    @Override
    protected int getLayoutId() {
        return R.layout.mine_unit_switch_activity;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.unit_set));
        rgUnit = findViewById(R.id.rgUnit);
        rb_kg = findViewById(R.id.rb_kg);
        rb_jin = findViewById(R.id.rb_jin);
        rb_lb = findViewById(R.id.rb_lb);
        rb_st_lb = findViewById(R.id.rb_st_lb);
        // Stored codes 0, 1 and 9 select their own buttons; any other value, including 3 and any
        // unknown code, falls through to the jin button.
        if (SettingManager.get().getWeightUnit() == 0){
            rb_kg.setChecked(true);
        }else if (SettingManager.get().getWeightUnit() == 1){
            rb_lb.setChecked(true);
        }else if (SettingManager.get().getWeightUnit() == 9){
            rb_st_lb.setChecked(true);
        }else {
            rb_jin.setChecked(true);
        }
        // The listener is registered after the initial setChecked call, so preselecting a button
        // does not write the setting back. A checked id matching none of the four ids leaves the
        // setting unchanged.
        rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_kg){
                    SettingManager.get().setWeightUnit(0);
                }else if (i == R.id.rb_lb){
                    SettingManager.get().setWeightUnit(1);
                }else if (i == R.id.rb_jin){
                    SettingManager.get().setWeightUnit(3);
                }else if (i == R.id.rb_st_lb){
                    SettingManager.get().setWeightUnit(9);
                }
            }
        });
    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
