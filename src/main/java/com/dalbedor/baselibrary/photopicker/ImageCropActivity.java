/*
 * Shows one image for cropping, driven by an ImageConfig passed in the intent under "config". The
 * config supplies the image path, the focus shape and size, and the output size. The image is
 * decoded at roughly screen size and shown in a CropImageView. Pressing OK asks that view to save
 * the crop into the crop cache directory, and its callbacks finish the activity with the file path
 * or with RESULT_CANCELED. The back button cancels, and onDestroy recycles the decoded bitmap.
 */
package com.dalbedor.baselibrary.photopicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbedor.baselibrary.R;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.photopicker.widget.CropImageView;

import java.io.File;

public class ImageCropActivity extends ImmergeBaseActivity implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {
    private CropImageView cropView;

    private Bitmap bitmap;
    private int outputWidth;
    private int outputHeight;
    private ImageConfig config;
    /**
     * Passed to saveBitmapToFile; set from the config's focusStyle in onCreate.
     */
    private boolean rectFocus = true;

    public ImageCropActivity() {
    }

    private final String tag = "ImageCropActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        // Without a config the activity finishes at once with RESULT_CANCELED.
        this.config = this.getIntent().getParcelableExtra("config");
        if (this.config == null) {
            this.setResult(RESULT_CANCELED);
            this.finish();
        } else {
            this.findViewById(R.id.btn_back).setOnClickListener(this);
            Button btnOk = this.findViewById(R.id.btn_ok);
            btnOk.setText(getString(R.string.complete));
            btnOk.setOnClickListener(this);
            TextView tvDes = this.findViewById(R.id.tv_des);
            tvDes.setText(getString(R.string.photo_crop));

            this.cropView = this.findViewById(R.id.cv_crop_image);
            this.cropView.setOnBitmapSaveCompleteListener(this);

            // Output size goes to saveBitmapToFile, while focusWidth and focusHeight size the
            // on-screen focus area.
            this.outputWidth = this.config.outputWidth;
            this.outputHeight = this.config.outputHeight;
            // focusStyle 1 selects a rectangular focus and any other value a circle; rectFocus
            // carries the same choice into saving.
            this.rectFocus = this.config.focusStyle == 1;
            String sourcePath = this.config.imagePath;
            if (this.config.focusStyle == 1) {
                this.cropView.setFocusStyle(CropImageView.FocusStyle.RECTANGLE);
            } else {
                this.cropView.setFocusStyle(CropImageView.FocusStyle.CIRCLE);
            }

            this.cropView.setFocusWidth(config.focusWidth);
            this.cropView.setFocusHeight(config.focusHeight);
            // The first decode reads only outWidth and outHeight, without allocating pixels; the
            // second decodes the pixels with the computed sample size.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourcePath, opts);
            DisplayMetrics metric = this.getResources().getDisplayMetrics();
            opts.inSampleSize = calculateInSampleSize(opts, metric.widthPixels, metric.heightPixels);
            opts.inJustDecodeBounds = false;
            this.bitmap = BitmapFactory.decodeFile(sourcePath, opts);
            cropView.setImageBitmap(bitmap);

        }
    }

    /**
     * Divides the longer side by its matching limit, rounding down. Example: a 4000x3000 image on
     * a 1080x1920 screen gives 4000/1080 = 3, decoded at about 1333x1000. A 1000x900 image on a
     * 1080x800 screen gives 1000/1080 = 0, which BitmapFactory treats like 1. Returns 1 when both
     * sides fit.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if(height > reqHeight || width > reqWidth) {
            if(width > height) {
                inSampleSize = width / reqWidth;
            } else {
                inSampleSize = height / reqHeight;
            }
        }

        return inSampleSize;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            this.setResult(RESULT_CANCELED);
            this.finish();
        } else if (id == R.id.btn_ok) {
            // The result comes back through onBitmapSaveComplete or onBitmapSaveError.
            this.cropView.saveBitmapToFile(CropFileProvider.getCropCacheDir(this), this.outputWidth, this.outputHeight, this.rectFocus);
        }

    }

    @Override
    public void onBitmapSaveComplete(File file) {
        // Returns the absolute path of the cropped file under "EXTRA_RS" with RESULT_OK.
        String path = file.getAbsolutePath();
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RS", path);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onBitmapSaveError(File file) {
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bitmap is still null if the activity finished early for lack of a config.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
            this.bitmap = null;
        }

    }

    @Override
    protected boolean shouldImmerge() {
        return true;
    }
}
