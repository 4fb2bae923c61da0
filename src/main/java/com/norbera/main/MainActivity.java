/*
 * Main screen with three pages in a ViewPager, switched by a bottom tab bar, plus a floating
 * button that opens a separate menu activity. Selecting a tab moves the pager directly by index.
 * The page change callbacks are registered but do nothing. Leaving the screen with back takes two
 * presses within two seconds.
 */
package com.norbera.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norbera.device.DeviceListFragment;
import com.norbera.home.HomeFragment;
import com.norbera.main.vo.MainTabEntity;
import com.norbera.mine.MineFragment;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.startPager.StartPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    private CommonTabLayout tabLayout;

    private FloatingActionButton floatingActionButton;

    private ViewPager viewPager;

    /**
     * Time of the last back press that showed the exit hint; zero means there has been none yet,
     * so the first press always shows it.
     */
    private long firstTime = 0L;

    @Override
    public int getLayoutId () {
        return R.layout.main_main;
    }

    @Override
    protected BasePresenter creatPresenter () {
        return null;
    }

    @Override
    public void initView () {
        floatingActionButton = findViewById(R.id.main_id_float_button);
        floatingActionButton.setOnClickListener(view -> onClick (view));
        viewPager = findViewById(R.id.main_id_container);
        tabLayout = findViewById(R.id.main_id_tab_layout);
        tabLayout.setTabData(getTabs ());
        tabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(this);
        // The fragment order here must match the tab order from getTabs (health, device, mine),
        // because onTabSelect uses the tab index as the page index.
        List<Fragment> datas = new ArrayList<>();
        datas.add (new HomeFragment ());
        datas.add (new DeviceListFragment ());
        datas.add (new MineFragment ());
        PagerAdapter adapter = new PagerAdapter (getSupportFragmentManager (), datas);
        viewPager.setAdapter (adapter);
    }

    private void onClick(View view) {
        if (view.getId () == R.id.main_id_float_button){
            // Passes the button and the name main_id_float_button with the launch; the menu layout
            // has its own view with that id, which it rotates on open and close.
            StartPager.startActivity (this, MainFloatMenuActivity.class, new Intent (), floatingActionButton, "main_id_float_button", false);
        }
    }

    private ArrayList<CustomTabEntity> getTabs () {
        ArrayList<CustomTabEntity> list = new ArrayList<CustomTabEntity> ();
        list.add (new MainTabEntity (this.getString (R.string.my_helath), R.mipmap.mian_health_h, R.mipmap.mian_health_n));
        list.add (new MainTabEntity (this.getString (R.string.my_device), R.mipmap.mian_device_h, R.mipmap.mian_device_n));
        list.add (new MainTabEntity (this.getString (R.string.my_pager), R.mipmap.mian_mine_h, R.mipmap.mian_mine_n));
        return list;
    }

    @Override
    public void onTabSelect (int position) {
        // The false turns off the smooth scroll, so the pager jumps straight to the page.
        viewPager.setCurrentItem (position, false);
    }

    @Override
    public void onTabReselect (int position) {
    }

    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected (int position) {

    }

    @Override
    public void onPageScrollStateChanged (int state) {

    }

    @Override
    public void initData () {
    }
    /**
     *重写物理按键返回事件
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: the first hint shows at 10000 ms and a second press comes at 11500, giving
        // 1500, which is not over 2000, so the activity closes; a press at 12500 would instead
        // show the hint again and restart the window.
        if (secondTime - firstTime > 2000) {
            Toast.makeText (this, R.string.press_agin_to_exit, Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
            return;
        }
        super.onBackPressed();
    }
}
