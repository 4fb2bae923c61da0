/*
 * Activity base that shows its title in a custom toolbar TextView instead of the framework title.
 * The toolbar views are looked up only in onPostCreate, after the subclass has set its layout. A
 * title set during onCreate is therefore stored and applied there, and the home item is routed to
 * onBackPressed.
 */
package com.norbera.tools.component4.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norbera.android.jdk.Strings;
import com.norbera.tools.R;
import com.norbera.tools.view.ToolbarHelper;

public class ToolbarActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView mTextTitle;
    private String mTitle;

    @Override
    public void setTitle(int titleId) {
        this.setTitle(getString(titleId));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateToolbar();
        if (!Strings.isEmptyBlank(this.mTitle)) {
            this.setTitle(this.mTitle);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The framework title is blanked so it does not show alongside the custom view. Selecting
        // the view and requesting focus let a TextView set to marquee scroll a long title.
        super.setTitle("");
        if (this.mTextTitle != null) {
            this.mTextTitle.setText(title);
            this.mTextTitle.setSelected(true);
            this.mTextTitle.requestFocus();
        }
        this.mTitle = Strings.stringNotNull(title != null ? title.toString() : "");
    }

    protected void updateToolbar() {
        this.toolbar = findViewById(R.id.app_toolbar);
        this.mTextTitle = findViewById(R.id.app_toolbar_title);
        // Subclasses can return false from isCanBackPress to skip ToolbarHelper setup for the
        // toolbar.
        if (this.toolbar != null && isCanBackPress()) {
            ToolbarHelper.updateActionBarAll(this, this.toolbar);
        }
    }

    protected Toolbar getToolBar() {
        return this.toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected boolean isCanBackPress() {
        return true;
    }
}
