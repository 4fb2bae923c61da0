/*
 * Lets the user switch the app's brightness between automatic and manual mode and, in manual mode,
 * set the level with a seek bar. onCreate binds views and listeners first, then initData loads the
 * current mode and brightness through BrightnessUtil into the switch and the bar. Toggling the
 * switch writes the mode back and restyles the bar, and dragging the bar maps its 0..1 progress
 * onto brightness 0.4..1.
 */
package com.norbera.tools.component;

import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.core.content.res.ResourcesCompat;

import com.norbera.tools.R;
import com.norbera.tools.component4.activity.ToolbarActivity;
import com.norbera.tools.sys.BrightnessUtil;
import com.norbera.tools.widget.SeekBarLayoutImpl;

public class BrightnessActivity extends ToolbarActivity implements
        SeekBarLayoutImpl.OnSeekBarProgressListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Lowest brightness the seek bar can set: progress 0 maps here and progress 1 maps to 1.
     */
    private final float MIN_DEFAULT_BRIGHTNESS = 0.4f;

    private Switch mSwitch;
    private SeekBarLayoutImpl mSeekBar;

    private LinearLayout mViewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brightness_layout);
        initView();
        initData();
    }

    private void initData() {
        resetBrightnessSwitch();
        resetBrightnessSeekBar();
        isEnableSeekBar(mSwitch.isChecked());
    }

    private void isEnableSeekBar(boolean isAutomatic) {
        if (mSeekBar != null) {
            mSeekBar.setEnabled(!isAutomatic);
        }
    }

    /**
     * The mode is read before automatic is written, so the switch shows the mode in effect on
     * entry. The listener is already set in initView, and setChecked notifies it only when the
     * state differs from the current one.
     */
    protected void resetBrightnessSwitch() {
        boolean isAutomatic = BrightnessUtil.isAppBrightnessModeAutomatic(this);
        if (!isAutomatic) {
            // 设置App自动亮度
            BrightnessUtil.upperAppBrightAutomatic(this);
        }
        mSwitch.setChecked(isAutomatic);
    }

    private void resetBrightnessSeekBar() {
        // Inverse of onProgress: brightness 0.7 gives (0.7 - 0.4) / 0.6 = 0.5, while a brightness
        // below 0.4 comes out negative and the next line clamps it to 0.
        float value = (BrightnessUtil.queryAppBrightness(this) - MIN_DEFAULT_BRIGHTNESS) * (1f / (1 - MIN_DEFAULT_BRIGHTNESS));
        float progress = Math.max(0f, Math.min(value, 1f));
        mSeekBar.setProgress(progress);
    }

    private void initView() {
        mSwitch = findViewById(R.id.brightness_id_switch_bar);
        mSeekBar = findViewById(R.id.brightness_id_seek_bar);
        mViewGroup = findViewById(R.id.brightness_id_seek_layout);

        mSeekBar.setOnSeekBarProgressListener(this);
        mSwitch.setOnCheckedChangeListener(this);

        setTitle(R.string.brightness_title);
    }


    @Override
    public void onProgress(float progress) {
        // Equals 0.4 + 0.6 * progress, so progress 0.5 writes 0.7 and progress 1 writes 1.
        BrightnessUtil.upperAppBrightnessTo(this, MIN_DEFAULT_BRIGHTNESS + progress - (progress * MIN_DEFAULT_BRIGHTNESS));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switchTheCheckedText(isChecked);
    }

    private void switchTheCheckedText(boolean isChecked) {
        BrightnessUtil.upperAppBrightnessMode(this, isChecked ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // In automatic mode the bar is first resynced to the stored brightness, then greyed,
        // disabled and its layout made INVISIBLE, which keeps its space. Manual mode restores the
        // green style and shows the layout.
        if (isChecked) {
            resetBrightnessSeekBar();
            mSwitch.setText(R.string.brightness_content_automatic);
            mSeekBar.setProgressColor(Color.parseColor("#999999"));
            mSeekBar.setBarDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.brightness_thumb_b, getTheme()));
        } else {
            mSwitch.setText(R.string.brightness_content_self);
            mSeekBar.setProgressColor(Color.parseColor("#1AA274"));
            mSeekBar.setBarDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.brightness_thumb_p, getTheme()));
        }
        isEnableSeekBar(isChecked);
        if (isChecked) {
            mViewGroup.setVisibility(View.INVISIBLE);
        } else {
            mViewGroup.setVisibility(View.VISIBLE);
        }
    }
}
