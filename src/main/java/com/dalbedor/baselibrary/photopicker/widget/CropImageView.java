/*
 * Keeps the picture's placement in a single Matrix. fitImage resets it whenever the view size, the
 * picture or the frame size changes, and drags and pinches in onTouchEvent add to it. focusRect
 * holds the frame in view coordinates and is set only in fitImage; onDraw shades everything
 * outside it. saveBitmapToFile reuses the same matrix and frame, so the saved picture matches what
 * the frame showed.
 */
package com.dalbedor.baselibrary.photopicker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a picture under a focus frame (a rectangle or a circle) that the user moves and pinches
 * into place; saveBitmapToFile writes the part inside the frame to a file.
 */
public class CropImageView extends ImageView {

    /**
     * CIRCLE draws an oval fitted to the frame, which is a true circle only when the frame is
     * square.
     */
    public enum FocusStyle {
        RECTANGLE, CIRCLE
    }

    /**
     * Both callbacks run on the thread that called saveBitmapToFile. On error the file may never
     * have been written.
     */
    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveComplete(File file);

        void onBitmapSaveError(File file);
    }

    /**
     * Maps bitmap pixels to view pixels; shared by drawing, gestures and saving.
     */
    private final Matrix matrix = new Matrix();
    private final RectF focusRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private FocusStyle focusStyle = FocusStyle.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private Bitmap bitmap;
    /**
     * Last pointer position, so each move adds only the distance since the previous event.
     */
    private float lastX;
    private float lastY;
    private OnBitmapSaveCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is what makes setImageMatrix take effect.
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Each pinch step scales about the fingers' midpoint and builds on the scales
                // before it.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setFocusStyle(FocusStyle style) {
        focusStyle = style;
        invalidate();
    }

    /**
     * Each setter refits the picture, which drops any earlier drag or pinch.
     */
    public void setFocusWidth(int width) {
        focusWidth = width;
        fitImage();
    }

    public void setFocusHeight(int height) {
        focusHeight = height;
        fitImage();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Kept to know the picture's size when fitting and to draw it again when saving.
        bitmap = bm;
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Centres the frame in the view (a size of 0 takes three quarters of the view's shorter side)
     * and scales the picture so that it covers the frame.
     */
    private void fitImage() {
        int w = getWidth();
        int h = getHeight();
        // Before layout the size is 0; onSizeChanged runs this again once it is known.
        if (w == 0 || h == 0) {
            return;
        }
        // For example, a 1080x1500 view with no frame size gives side 810 and a frame from
        // (135,345) to (945,1155). A frame bigger than the view is clamped to it.
        int side = Math.min(w, h) * 3 / 4;
        float fw = Math.min(focusWidth > 0 ? focusWidth : side, w);
        float fh = Math.min(focusHeight > 0 ? focusHeight : side, h);
        focusRect.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        if (bitmap != null) {
            // The larger ratio makes the picture cover the frame both ways. For example, 4000x3000
            // into 810x810 takes max(0.2025, 0.27) = 0.27, giving 1080x810, shifted by (0, 345) to
            // centre it.
            float scale = Math.max(fw / bitmap.getWidth(), fh / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
            setImageMatrix(matrix);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the pinch detector first.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch running. lastX and lastY update anyway,
                // so the picture doesn't jump when a pinch ends.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Returns true so the view keeps getting the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path frame = framePath(focusRect);
        Path mask = new Path();
        // With even-odd fill, the frame inside the full-view rectangle stays unpainted, leaving a
        // clear hole.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addPath(frame);
        canvas.drawPath(mask, maskPaint);
        canvas.drawPath(frame, borderPaint);
    }

    private Path framePath(RectF rect) {
        Path path = new Path();
        if (focusStyle == FocusStyle.CIRCLE) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        return path;
    }

    /**
     * Writes the part of the picture inside the frame to a new file in folder, scaled to
     * expectWidth x expectHeight (the frame's size where they are 0): a JPEG for a rectangle, a
     * PNG with the corners left clear for a circle. The listener hears of the file either way.
     */
    public void saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        int outWidth = expectWidth > 0 ? expectWidth : Math.round(focusRect.width());
        int outHeight = expectHeight > 0 ? expectHeight : Math.round(focusRect.height());
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + (isSaveRectangle ? ".jpg" : ".png"));
        // The error is reported with a file that was never written.
        if (bitmap == null || outWidth <= 0 || outHeight <= 0) {
            if (listener != null) {
                listener.onBitmapSaveError(file);
            }
            return;
        }
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // A fresh ARGB_8888 bitmap starts transparent, so clipping to the oval leaves clear
        // corners. JPEG has no alpha, so a rectangle is drawn unclipped.
        if (!isSaveRectangle) {
            canvas.clipPath(framePath(new RectF(0, 0, outWidth, outHeight)));
        }
        // Maps the frame on the screen onto the output: the picture's own matrix, then the frame's
        // corner to the origin and the frame's size to the output's size.
        Matrix toOutput = new Matrix(matrix);
        // For example, an 810 px frame saved at 400 px scales by 400 / 810.
        toOutput.postTranslate(-focusRect.left, -focusRect.top);
        toOutput.postScale(outWidth / focusRect.width(), outHeight / focusRect.height());
        canvas.drawBitmap(bitmap, toOutput, new Paint(Paint.FILTER_BITMAP_FLAG));
        boolean saved;
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG; PNG is lossless and ignores it.
            saved = out.compress(isSaveRectangle ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, stream);
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        // Only the output copy is recycled; the view's own bitmap stays in use.
        out.recycle();
        if (listener != null) {
            if (saved) {
                listener.onBitmapSaveComplete(file);
            } else {
                listener.onBitmapSaveError(file);
            }
        }
    }
}
