/*
 * Shows a titled screen with a tab bar linked to a view pager. Each title in the string array gets
 * one page, and every page is a new BuyedFragment. onCreate binds the views and builds the title
 * bar, then calls initPager. initPager attaches the adapter, links the tabs to the pager and
 * queues a pass that resizes the tabs. That pass runs later through post. It uses reflection to
 * reach the TabLayout's private tab strip and each tab's text view, sets each tab's width to its
 * text width and gives it fixed side margins.
 */
package com.dalsalix.dengdeng_server.more.buy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.fragment.MvpFragment;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.lang.reflect.Field;

public class BuyActivity extends ImmergeBaseActivity {

    @BindView(R.id.tab_buy)
    TabLayout tabBuy;
    @BindView(R.id.vp_buy)
    ViewPager vpBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        // Binding has to happen before initPager, because tabBuy and vpBuy are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        ViewBuilder mViewBuilder = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_account_content)).build();

        mViewBuilder.setTitleColor(AppUtils2.getColor(R.color.color_text_black));
        mViewBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        initPager();
    }

    private void initPager() {
        // The length of this array sets the page count, and the same strings become the tab
        // labels.
        String[] tab_titles = StringUtil.getStringArray(R.array.strings_title_buy);

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tab_titles);
        vpBuy.setAdapter(adapter);
        // The adapter is set first so that the tabs are built from the adapter's page titles.
        tabBuy.setupWithViewPager(vpBuy);
        setupTabs(tabBuy);

    }
    private void setupTabs(TabLayout tabLayout) {
        // Posting delays the resize until after the pending layout, when the tab views exist and
        // may already have widths.
        tabLayout.post(() -> adjustTabWidths(tabLayout));
    }

    // Reads the TabLayout's private tab views by reflection to size each tab to its text width.
    private static void adjustTabWidths(TabLayout tabLayout) {
        try {
            Field tabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
            tabStripField.setAccessible(true);
            LinearLayout tabStrip = (LinearLayout) tabStripField.get(tabLayout);
            // Every tab gets a 30dp margin on both sides.
            final int width = AppUtils2.dp2px(30);
            for (int index = 0; index < tabStrip.getChildCount(); index++) {
                View tabView = tabStrip.getChildAt(index);
                Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                textViewField.setAccessible(true);
                TextView tabTextView = (TextView) textViewField.get(tabView);
                tabView.setPadding(0, 0, 0, 0);
                int textViewWidth = tabTextView.getWidth();
                // A text view that has not been laid out yet reports width 0. It is then measured
                // with unspecified specs (0) to get its natural text width.
                if (textViewWidth == 0) {
                    tabTextView.measure(0, 0);
                    textViewWidth = tabTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // The tab becomes exactly as wide as its text, because its padding was cleared
                // above. For example, a 60px label gives a 60px tab with 30dp on each side.
                params.width = textViewWidth;
                params.leftMargin = width;
                params.rightMargin = width;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Returns a new BuyedFragment for every position. The page count is fixed by the titles array
     * passed to the constructor.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private String[] titles;
        private int count;

        @Override
        public Fragment getItem(int position) {
            return this.createFragment(position);

        }

        public PagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
            count = titles.length;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside titles. Since count equals titles.length, each
            // position maps to itself.
            return titles[position % titles.length];
        }

        public MvpFragment createFragment(int position) {
            return new BuyedFragment();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and re-instantiate every page when
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}
