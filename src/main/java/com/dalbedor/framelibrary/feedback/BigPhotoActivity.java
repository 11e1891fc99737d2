/*
 * Shows a full-screen, swipeable pager of local image files, starting at a chosen index, with a
 * "current/total" counter. onCreate reads the path list from the "mainImg" extra and the start
 * index from the "position" string extra. It hands the list to an inner pager adapter that builds
 * a zoomable photo view for each page, and it updates the counter on each page change. Each image
 * is decoded by Picasso in RGB_565 and passed through a shared transformation that scales bitmaps
 * at least as wide as the screen down to the screen width, keeping the aspect ratio.
 */
package com.dalbedor.framelibrary.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.dalbedor.baselibrary.base.BaseActivity;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.framelibrary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class BigPhotoActivity extends BaseActivity {

    private List<String> imageUrls = new ArrayList<>();
    private int position = 0;
    private TextView pageText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bigphoto);

        // Both extras must be present. A missing list makes the ArrayList copy throw, and a
        // missing or non-numeric position makes parseInt throw.
        imageUrls=new ArrayList<>(getIntent().getStringArrayListExtra("mainImg"));
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        ViewPager pager = findViewById(R.id.tvp_bigphoto);

        // The adapter keeps a reference to this same list object, not a copy.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(0, imageUrls);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
        pageText = findViewById(R.id.tv_bigphoto_page);
        // The counter is 1-based: index 0 of four images shows "1/4".
        pageText.setText((position +  1) + "/" + imageUrls.size());
        ImageView closeBtn = findViewById(R.id.iv_bigphoto_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // The pager reports a 0-based page, so adding 1 keeps the counter consistent with
                // the initial text.
                pageText.setText((page + 1) + "/" + imageUrls.size());
            }
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes the activity and still passes the event on to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if(imageUrls!=null){
            imageUrls.clear();
            imageUrls=null;
        }
        super.onDestroy();
    }

    /**
     * Creates one PhotoView per page on demand and removes it when the pager discards that page.
     * The page object is the view itself, which isViewFromObject checks by identity.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        private List<String> paths = null;

        public PhotoPagerAdapter(int resourceId, List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        public View createPhotoView(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());

                // Reads from the outer imageUrls field, which refers to the same list as paths.
                Picasso.with(AppUtils2.getContext()).load(new File(imageUrls.get(position))).placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error).config(Bitmap.Config.RGB_565).transform(transformation).into(photoView);

            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });


            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Shared by every page.
     */
    Transformation transformation = new Transformation() {

        @Override
        public Bitmap transform(Bitmap source) {
            //根据需要调整图片大小
            int targetWidth = AppUtils2.getScreenWidth();

            // A zero width would make the height-to-width ratio undefined, so the bitmap is
            // returned unchanged.
            if(source.getWidth() == 0){
                return source;
            }

            //如果图片小于设置的宽度，则返回原图
            if(source.getWidth()<targetWidth){
                return source;
            }else{
                //如果图片大小大于等于设置的宽度，则按照设置的宽度比例来缩放
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                // Example: a 2160x1440 bitmap on a 1080-wide screen gives a ratio of 0.667 and a
                // target of 1080x720.
                int targetHeight = (int) (targetWidth * aspectRatio);
                if(targetHeight != 0 && targetWidth != 0){
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    // Picasso requires the source to be recycled when a different bitmap is
                    // returned. createScaledBitmap can return the source itself when no scaling is
                    // needed, and that bitmap must stay alive.
                    if(result != source){
                        source.recycle();
                    }
                    return result;
                }else{
                    return source;
                }
            }
        }

        @Override
        public String key() {
            // Picasso adds this key to the cache key, so transformed results are cached apart from
            // plain loads of the same file.
            return "transformation desiredWidth";
        }
    };
}
