/*
 * Reads its intent extras once in onCreate, fills the photos list and shows it through
 * PhotoAdapter, whose positions shift by one when the camera cell leads the grid. A tap goes
 * through onPhotoClick. In single mode it goes straight to choose; in multi mode it toggles the
 * selected list up to maxTotal, and Done returns that list. A camera shot runs openCamera (asking
 * for the permission first), then onActivityResult, then choose. choose either returns the paths
 * or hands one picture to ImageCropActivity and returns the path it sends back under "EXTRA_RS".
 * selected and cameraFile go into the saved state, so they survive the activity being recreated
 * while the camera is open.
 */
package com.dalbedor.baselibrary.photopicker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbedor.baselibrary.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The picture picker that PhotoPickerIntent opens: the pictures on the device's shared storage in a
 * grid, newest first, chosen one at a time or several up to the maximum, or a new photo from the
 * camera. The chosen paths come back under EXTRA_RESULT; where the intent asks for a crop, a single
 * picture goes through ImageCropActivity first and its crop is returned instead.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    /**
     * These key strings are what PhotoPickerIntent writes and callers read. Changing a value
     * breaks callers that use the literal string.
     */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_MODE = "select_multi";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_OPEN_CAMERA = "open_camera";
    public static final String EXTRA_MAX_TOTAL = "max_total";
    public static final String EXTRA_SELECTED_PATHS = "selected_paths";
    public static final String EXTRA_COLUMN_COUNT = "column_count";
    public static final String EXTRA_CROP_MODE = "crop_mode";
    public static final String EXTRA_ASPECT_X = "aspect_x";
    public static final String EXTRA_ASPECT_Y = "aspect_y";
    public static final String EXTRA_OUTPUT_X = "output_x";
    public static final String EXTRA_OUTPUT_Y = "output_y";
    public static final String EXTRA_IMAGE_CONFIG = "image_config";

    /**
     * Tell apart the results that reach onActivityResult and onRequestPermissionsResult, so the
     * values must stay distinct.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;

    /**
     * Holds picture paths only. The camera cell is not in it, so adapter positions sit one ahead
     * of it while showCamera is set.
     */
    private final List<String> photos = new ArrayList<>();
    /**
     * Only filled in multi mode: onCreate and onPhotoClick add to it only when multi is true.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private boolean multi;
    private boolean showCamera;
    private boolean openCamera;
    private int maxTotal;
    /**
     * Side of each square grid cell in pixels, for example 1080 / 3 = 360. Integer division drops
     * any remainder.
     */
    private int cellSize;
    /**
     * Set just before the capture starts and kept in the saved state, so the result can still find
     * the file after recreation.
     */
    private File cameraFile;
    private Button btnDone;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        setTitle(R.string.photo_picker_title);
        Intent intent = getIntent();
        multi = intent.getBooleanExtra(EXTRA_SELECT_MODE, false);
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        openCamera = intent.getBooleanExtra(EXTRA_OPEN_CAMERA, false);
        // For example, multi mode with a max of 0 or less falls back to 9. Single mode is always
        // 1, whatever the extra says.
        int max = intent.getIntExtra(EXTRA_MAX_TOTAL, 9);
        maxTotal = !multi ? 1 : max > 0 ? max : 9;
        // On recreation the saved selection wins over the paths the intent started with.
        ArrayList<String> given = savedInstanceState != null
                ? savedInstanceState.getStringArrayList("selected")
                : intent.getStringArrayListExtra(EXTRA_SELECTED_PATHS);
        // Single mode ignores the starting paths entirely.
        if (given != null && multi) {
            selected.addAll(given);
        }
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            cameraFile = new File(savedInstanceState.getString("camera_file"));
        }

        int columns = intent.getIntExtra(EXTRA_COLUMN_COUNT, 0);
        columns = columns > 0 ? columns : 3;
        cellSize = getResources().getDisplayMetrics().widthPixels / columns;
        GridView grid = findViewById(R.id.grid);
        grid.setNumColumns(columns);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPhotoClick(position);
            }
        });
        btnDone = findViewById(R.id.btn_done);
        btnDone.setVisibility(multi ? View.VISIBLE : View.GONE);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult(selected);
            }
        });
        // Sets the count text even in single mode, where the button is hidden.
        updateDone();
        loadPhotos();
        // Only on the first creation, so a recreation after the camera returns does not start it
        // again.
        if (savedInstanceState == null && openCamera) {
            openCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("selected", selected);
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getAbsolutePath());
        }
    }

    /**
     * The media store's pictures, newest first; where it has none, the .jpg and .png files found
     * on shared storage.
     */
    private void loadPhotos() {
        // The query asks for the DATA column alone, so column 0 is the file path. Entries whose
        // file no longer exists are skipped.
        photos.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    photos.add(path);
                }
            }
            cursor.close();
        }
        // Fallback: walk shared storage and sort by last modification, newest first.
        if (photos.isEmpty()) {
            List<File> files = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), files);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                photos.add(file.getAbsolutePath());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Recursive. Names are lowercased first, so extensions match in any case. Names starting with
     * "." are skipped, which covers hidden folders as well as files. A null or unreadable folder,
     * where listFiles gives null, adds nothing.
     */
    private void scan(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(file);
            }
        }
    }

    private void onPhotoClick(int position) {
        // Position 0 is handled here before getItem, which would otherwise index photos at -1.
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        String path = adapter.getItem(position);
        if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            choose(one);
            return;
        }
        // The limit only blocks adding: a chosen picture can always be removed, even at the
        // maximum.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxTotal) {
            showMaxTip();
            return;
        } else {
            selected.add(path);
        }
        // Redraws the grid so each cell's box matches the new selection.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        // The string takes the count and the maximum, for example 2 and 9.
        btnDone.setText(getString(R.string.photo_picker_done, selected.size(), maxTotal));
    }

    private void showMaxTip() {
        Toast.makeText(this, getString(R.string.photo_picker_max, maxTotal), Toast.LENGTH_SHORT).show();
    }

    private void openCamera() {
        // In multi mode the new photo counts toward the maximum, so the camera is refused once it
        // is reached.
        if (multi && selected.size() >= maxTotal) {
            showMaxTip();
            return;
        }
        // Without the permission, asks and returns; onRequestPermissionsResult calls back in here
        // once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        // getCameraDir creates the folder; the name comes from the current time in milliseconds.
        cameraFile = new File(CropFileProvider.getCameraDir(this), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content uri from CropFileProvider, and the flags let it write the
        // photo into that file.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, CropFileProvider.getUri(this, cameraFile));
        capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // A refusal closes the picker with no result only when it was opened straight to the
        // camera; otherwise the grid stays.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (openCamera) {
            finish();
        }
    }

    /**
     * The chosen pictures go back to the caller, a single one through the crop screen where the
     * intent asks for a crop.
     */
    private void choose(ArrayList<String> paths) {
        Intent intent = getIntent();
        // A crop is wanted when any of these holds: crop mode above 0, both aspects positive, or
        // both output sizes positive. For example, aspect 16:9 with crop mode 0 still crops, as a
        // rectangle.
        int cropMode = intent.getIntExtra(EXTRA_CROP_MODE, 0);
        int aspectX = intent.getIntExtra(EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(EXTRA_ASPECT_Y, 0);
        int outputX = intent.getIntExtra(EXTRA_OUTPUT_X, 0);
        int outputY = intent.getIntExtra(EXTRA_OUTPUT_Y, 0);
        boolean crop = cropMode > 0 || (aspectX > 0 && aspectY > 0) || (outputX > 0 && outputY > 0);
        // Multi mode never crops, not even a camera photo.
        if (multi || !crop) {
            returnResult(paths);
            return;
        }
        // The caller's config is reused so its other settings travel along; the fields set below
        // overwrite its crop fields.
        ImageConfig config = intent.getParcelableExtra(EXTRA_IMAGE_CONFIG);
        if (config == null) {
            config = new ImageConfig();
        }
        config.imagePath = paths.get(0);
        config.focusStyle = cropMode == 2 ? 2 : 1;
        config.outputWidth = outputX;
        config.outputHeight = outputY;
        // The focus frame takes three quarters of the screen's width, in the asked shape.
        config.focusWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        // An aspect wins over an output size, and with neither the frame is square. For example, a
        // 1080 px screen gives 810, and aspect 4:3 gives 810 * 3 / 4 = 607 after integer division.
        if (aspectX > 0 && aspectY > 0) {
            config.focusHeight = config.focusWidth * aspectY / aspectX;
        } else if (outputX > 0 && outputY > 0) {
            config.focusHeight = config.focusWidth * outputY / outputX;
        } else {
            config.focusHeight = config.focusWidth;
        }
        Intent cropIntent = new Intent(this, ImageCropActivity.class);
        // The crop screen gets the config under "config" and sends its file back under "EXTRA_RS",
        // which onActivityResult reads.
        cropIntent.putExtra("config", config);
        startActivityForResult(cropIntent, REQUEST_CROP);
    }

    private void returnResult(ArrayList<String> paths) {
        Intent data = new Intent();
        // The result is always a list, even for a single picture.
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or missing file (length 0) counts as no photo. In multi mode the shot is added
        // to the current selection and everything returns at once. In single mode selected is
        // empty, so the photo goes on alone and may be cropped.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            ArrayList<String> paths = new ArrayList<>(selected);
            paths.add(cameraFile.getAbsolutePath());
            choose(paths);
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = new ArrayList<>();
            // The crop's single output path replaces the picture that was chosen.
            paths.add(data.getStringExtra("EXTRA_RS"));
            returnResult(paths);
        } else if (openCamera) {
            // The camera or the crop was cancelled: nothing was chosen.
            finish();
        }
    }

    /**
     * The camera cell, when shown, is position 0; offset() shifts every photo position by that one
     * cell.
     */
    private class PhotoAdapter extends BaseAdapter {

        private int offset() {
            return showCamera ? 1 : 0;
        }

        @Override
        public int getCount() {
            return photos.size() + offset();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Two view types keep the camera TextView and photo rows from being recycled into each
         * other, which the cast in getView relies on.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                TextView camera = (TextView) convertView;
                // The camera cell is built once and then reused unchanged.
                if (camera == null) {
                    camera = new TextView(PhotoPickerActivity.this);
                    camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                    camera.setGravity(Gravity.CENTER);
                    camera.setTextColor(Color.WHITE);
                    camera.setText(R.string.photo_picker_camera);
                }
                return camera;
            }
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_photo_picker, parent, false);
                // Height set to cellSize; the column fixes the width, so each cell comes out
                // square.
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            }
            String path = getItem(position);
            CheckBox check = view.findViewById(R.id.cb_check);
            // The row takes the tap: the box only shows whether the picture is chosen.
            check.setClickable(false);
            check.setFocusable(false);
            check.setVisibility(multi ? View.VISIBLE : View.GONE);
            // Set on every bind, because a recycled row may carry another picture's state.
            check.setChecked(selected.contains(path));
            ImageView photo = view.findViewById(R.id.iv_photo);
            // Picasso loads the file in the background, scaled to the cell and centre-cropped.
            Picasso.with(PhotoPickerActivity.this).load(new File(path))
                    .resize(cellSize, cellSize).centerCrop().into(photo);
            return view;
        }
    }
}
