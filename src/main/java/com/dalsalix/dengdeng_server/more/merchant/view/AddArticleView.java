/*
 * Custom LinearLayout holding one article text field, mArticleContent, which its binding class
 * fills from the view with id article_content.
 */
package com.dalsalix.dengdeng_server.more.merchant.view;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalsalix.dengdeng_server.R;

public class AddArticleView extends LinearLayout {

    @BindView(R.id.article_content)
    EditText mArticleContent;

    protected AddArticleView() {
        super(null);
    }
}
