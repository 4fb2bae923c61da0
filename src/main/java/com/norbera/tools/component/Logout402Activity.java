/*
 * Screen opened for a 402 code: it shows the message A4xxHelper passes in and clears the stored
 * settings as soon as it opens. The only way out is its button, which runs the shared logout
 * handling in onLogOutCallBack.
 */
package com.norbera.tools.component;

import android.widget.Button;
import android.widget.TextView;

import com.norbera.android.jdk.Strings;
import com.norbera.tools.R;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.user.SettingManager;

public class Logout402Activity extends BaseMvpActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout_info;
    }

    @Override
    protected void initView() {
        TextView contentView = findViewById(R.id.dialog_logout_info_id_content);
        Button actionBtn = findViewById(R.id.dialog_logout_info_id_action);

        actionBtn.setOnClickListener(v -> {
            onLogOutCallBack();
        });

        // The extra key is the same string as A4xxHelper.BROADCAST_LOGOUT_SINGLE_POINT, under
        // which A4xxHelper puts the 402 text.
        contentView.setText(Strings.stringNotNull(getIntent().getStringExtra("com.lanlalin.avocado.LOCAL_BROADCAST_LOGOUT_SINGLE")));
    }

    @Override
    protected void initData() {
        SettingManager.getInstance(this).clean();
    }


    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    /**
     * Left empty, so the back key does nothing and the button is the only way to leave.
     */
    @Override
    public void onBackPressed() {
    }
}
