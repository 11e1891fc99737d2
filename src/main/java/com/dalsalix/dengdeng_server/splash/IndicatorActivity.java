/*
 * Shows a four-page intro pager with a row of indicator dots. Each page is inflated from one
 * layout and given its own title, tip and image. A leftward swipe of at least a fifth of the
 * screen width on the last page marks the user as not new and opens ServerLoginActivity once. The
 * activity is registered on EventBus from onCreate to onDestroy and opens HomeActivity on a
 * login-success event. Pressing back twice within two seconds exits the process.
 */
package com.dalsalix.dengdeng_server.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.home.HomeActivity;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.base.widget.BaseTextView;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.util.ConfigPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndicatorActivity extends ImmergeBaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_mPointContainer)
    LinearLayout llMPointContainer;
    
    //当前指示点是第几页
    private int currentPage=1;
    //手指点击的位置的x坐标
    float downX;
    //手指滑动到的位置的x坐标
    float moveX;
    //防止多次点击开始应用，跳转登录页面
    boolean loginLaunched=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy so the event subscription ends
        // with the activity.
        EventBus.getDefault ().register (this);
        setContentView(R.layout.activity_indicator);
        // Binding must follow setContentView so that vp and llMPointContainer can be found.
        ButterKnife.bind (this);
        initPages();
    }
    
    private void initPages() {
        View v1 = View.inflate (this, R.layout.view_indicator, null);
        View v2 = View.inflate (this, R.layout.view_indicator, null);
        View v3 = View.inflate (this, R.layout.view_indicator, null);
        View v4 = View.inflate (this, R.layout.view_indicator, null);
        BaseTextView textView = v1.findViewById (R.id.tv_indicator_title);
        textView.setText (StringUtil.getString (R.string.text_indicator_noqueue));
        BaseTextView textViewTip = v1.findViewById (R.id.tv_indicator_tip);
        textViewTip.setText (StringUtil.getString (R.string.text_indicator_noqueue_tip));
        ImageView imageView = v1.findViewById (R.id.iv_indicator);
        imageView.setImageResource (R.mipmap.call_number);
        
        BaseTextView textView2 = v2.findViewById (R.id.tv_indicator_title);
        textView2.setText (StringUtil.getString (R.string.text_indicator_datasyc));
        BaseTextView textViewTip2 = v2.findViewById (R.id.tv_indicator_tip);
        textViewTip2.setText (StringUtil.getString (R.string.text_indicator_datasyc_tip));
        ImageView imageView2 = v2.findViewById (R.id.iv_indicator);
        imageView2.setImageResource (R.mipmap.cloud_data);
        
        BaseTextView textView3 = v3.findViewById (R.id.tv_indicator_title);
        textView3.setText (StringUtil.getString (R.string.text_indicator_msgpush));
        BaseTextView textViewTip3 = v3.findViewById (R.id.tv_indicator_tip);
        textViewTip3.setText (StringUtil.getString (R.string.text_indicator_msgpush_tip));
        ImageView imageView3 = v3.findViewById (R.id.iv_indicator);
        imageView3.setImageResource (R.mipmap.remind);
        
        BaseTextView textView4 = v4.findViewById (R.id.tv_indicator_title);
        textView4.setText (StringUtil.getString (R.string.text_indicator_storeintrdu));
        BaseTextView textViewTip4 = v4.findViewById (R.id.tv_indicator_tip);
        textViewTip4.setText (StringUtil.getString (R.string.text_indicator_storeintrdu_tip));
        ImageView imageView4 = v4.findViewById (R.id.iv_indicator);
        imageView4.setImageResource (R.mipmap.storemsg);
  
        
        // The list order is the page order, and its size also sets how many dots are drawn.
        List<View> pages =new ArrayList<>(  );
        pages.add (v1);
        pages.add (v2);
        pages.add (v3);
        pages.add (v4);
        PagerAdapter pagerAdapter=new MyViewPagerAdapter(pages);
        vp.setAdapter (pagerAdapter);
        //初始化小白点
        for (int i = 0; i < pages.size (); i++) {
            View point = new View (AppUtils2.getContext());
            point.setBackgroundResource (R.drawable.circle_gray);
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams (AppUtils2.dp2px(7),AppUtils2.dp2px(7));
            l.leftMargin=AppUtils2.dp2px(7 );
            l.bottomMargin = AppUtils2.dp2px(4);
            llMPointContainer.addView (point,l);
        
            if (i == 0){
                point.setBackgroundResource (R.drawable.circle_blue);
            }
        }
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
            }
            
            @Override
            public void onPageSelected(int position) {
                // All dots are rebuilt on each selection; for example position 2 turns the third
                // dot blue and leaves the others gray.
                llMPointContainer.removeAllViews();
                currentPage = position;
    
                //初始化小白点
                for (int i = 0; i < pages.size (); i++) {
                    View point = new View (AppUtils2.getContext());
                    point.setBackgroundResource (R.drawable.circle_gray);
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams (AppUtils2.dp2px(7),AppUtils2.dp2px(7));
                    l.leftMargin= AppUtils2.dp2px(7 );
                    l.bottomMargin = AppUtils2.dp2px(4);
                    llMPointContainer.addView (point,l);
    
                    if (i == position){
                        point.setBackgroundResource (R.drawable.circle_blue);
                    }
                }
            }
    
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
    }
    
    /**
     * Serves a fixed list of views. instantiateItem adds the view itself and returns it as the
     * page key, so isViewFromObject is an identity check.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> views;
        
        
        public MyViewPagerAdapter(List<View> views ) {
            this.views = views;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView (views.get (position));
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView (views.get (position), 0);
            return views.get (position);
        }
        
        @Override
        public int getCount() {
            return views.size();
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        
    }
    
    /**
     * Sees every touch before the pager does. downX - moveX is positive for a leftward drag; on a
     * 1080px screen the threshold is 216px.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction ()){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX ();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX ();
                
                int screenW= AppUtils2.getScreenWidth ();
                if(currentPage==3){
                    if(downX-moveX>=screenW/5){
                        //只能启动一次登录页面
                        if (!loginLaunched){
                            loginLaunched=true;
                            navigateToLogin ();
                        }
                        // Returning false stops this move event from reaching the pager once the
                        // threshold is met on the last page.
                        return false;
                    }
                }

            
        }
        // Every other event, and moves below the threshold, pass through unchanged.
        return super.dispatchTouchEvent (ev);
    }
    
    private void navigateToLogin() {
        // The new-user flag is cleared before ServerLoginActivity is started.
        ConfigPrefs.setNewUser (false);
        Intent intent=new Intent (this,ServerLoginActivity.class);
        startActivity (intent);
        
    }
    @Override
    protected boolean shouldImmerge() {
        return true;
    }
    
    
    @Override
    protected void onDestroy() {
        EventBus.getDefault ().unregister (this);
        super.onDestroy ();
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean bean) {
        // Only login-success events act here, and this activity is not finished when HomeActivity
        // starts.
        if (bean.isLoginSuc ()) {
            startActivity (new Intent(this, HomeActivity.class));
        }
    }
    
    
    /**上次按返回键的时间*/
    private long lastBackTime = 0;
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //连续按两次返回键退出
            if (System.currentTimeMillis()-lastBackTime > 2000) {
                Toast.makeText(AppUtils2.getContext(),  AppUtils2.getContext().getString(R.string.quit_tips), Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            }else {
                releaseResources();
                System.exit(0);
            }
            // Back is consumed in both cases, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
