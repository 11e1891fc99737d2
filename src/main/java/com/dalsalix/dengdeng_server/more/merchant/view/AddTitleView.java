/*
 * Custom LinearLayout holding one title text field, mTitleContent, which its binding class fills
 * from the view with id title_content.
 */
package com.dalsalix.dengdeng_server.more.merchant.view;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalsalix.dengdeng_server.R;

public class AddTitleView extends LinearLayout {

    @BindView(R.id.title_content)
    EditText mTitleContent;

    protected AddTitleView() {
        super(null);
    }
}
