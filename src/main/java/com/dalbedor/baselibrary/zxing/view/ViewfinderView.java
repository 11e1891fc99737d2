/*
 * Draws the scanner overlay: a mask around the framing rectangle from CameraManager, green corner
 * marks, a moving scan line, hint text and dots for candidate points. The decoder adds points
 * through addPossibleResultPoint into possiblePoints. Each onDraw swaps that set for a fresh one
 * and draws the old set at full size. It then keeps the old set as lastPoints, drawn faded and
 * half-sized on the next frame only. Every onDraw that has a frame and no result bitmap schedules
 * the next repaint of the frame area after ANIMATION_DELAY, which keeps the animation going.
 */
package com.dalbedor.baselibrary.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.dalbedor.baselibrary.R;
import com.dalbedor.baselibrary.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {

    /**
     * 刷新界面的时间
     */
    private static final long ANIMATION_DELAY = 10L;

    private static final int CURRENT_POINT_OPACITY = 0xFF;

    /**
     * This is the radius in pixels of current points; the previous frame's points use half of it,
     * 3.
     */
    private static final int POINT_SIZE = 6;

    private Paint paint;
    private final int maskColor;
    private final int resultColor;
    private final int pointColor;
    private Bitmap resultBitmap;
    /**
     * This set is replaced by a new one on each draw that has points, so a writer must lock the
     * exact set it added to.
     */
    private Collection<ResultPoint> possiblePoints;
    /**
     * These are the points drawn on the previous frame, or null when that frame had none.
     */
    private Collection<ResultPoint> lastPoints;

    //四个绿色边角对应的长度
    private int cornerLength;

    //四个绿色边角对应的宽度
    private static final int CORNER_WIDTH = 4;
    //扫描线移动的y
    private int scanLineY;

    private int frameBottom;

    /**
     * The field is static, so all instances use the density of the most recently constructed view.
     */
    private static float density;


    /**
     * This is set on the first draw that has a framing rectangle, so the scan line starts at the
     * frame top only once.
     */
    boolean initialized;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // cornerLength is 20 dp in pixels, for example 60 px at density 3.
        density = context.getResources().getDisplayMetrics().density;
        //将dp转换成像素
        cornerLength = (int) (20 * density);

        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        pointColor = resources.getColor(R.color.possible_result_points);

        possiblePoints = new HashSet<>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {

        //中间的扫描框，你要修改扫描框的大小，去CameraManager里面修改
        Rect frame = CameraManager.get().getFramingRect();
        // With no framing rectangle nothing is drawn and no repaint is scheduled from here.
        if (frame == null) {
            return;
        }

        if (!initialized) {
            initialized = true;
            scanLineY = frame.top;
            frameBottom = frame.bottom;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        //画出扫描框外面的阴影部分，共四个部分
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The mask is four bands around the frame; the right and lower bands start one pixel past
        // frame.right and frame.bottom, so the frame's own edge stays unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // With a result bitmap the animation stops, since only the other branch schedules another
        // repaint.
        if (resultBitmap != null) {
            paint.setAlpha(CURRENT_POINT_OPACITY);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {

            //画扫描框边上的角，总共8个部分
            paint.setColor(Color.GREEN);
            // Each corner is two bars, cornerLength long and CORNER_WIDTH thick.
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength,
                    frame.top + CORNER_WIDTH, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + CORNER_WIDTH, frame.top
                    + cornerLength, paint);
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right,
                    frame.top + CORNER_WIDTH, paint);
            canvas.drawRect(frame.right - CORNER_WIDTH, frame.top, frame.right, frame.top
                    + cornerLength, paint);
            canvas.drawRect(frame.left, frame.bottom - CORNER_WIDTH, frame.left
                    + cornerLength, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength,
                    frame.left + CORNER_WIDTH, frame.bottom, paint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom - CORNER_WIDTH,
                    frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - CORNER_WIDTH, frame.bottom - cornerLength,
                    frame.right, frame.bottom, paint);


            //扫描线
            //the movement of scan line y
            scanLineY += 5;

            // The line moves 5 px per frame and wraps to the top once it reaches the bottom. For
            // example, with top 100 and bottom 400 it goes 105, 110 … 395, then 400 resets it to
            // 100.
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }

            canvas.drawRect(frame.left + 5, scanLineY - 1, frame.right - 5,
                    scanLineY + 1, paint);

            //扫描框下的文字
            paint.setColor(Color.WHITE);
            // The text is 15 dp high with its baseline 30 dp below the frame, for example 45 px
            // and 90 px at density 3.
            paint.setTextSize(density * 15);
            // setAlpha must come after setColor, because setColor replaces the alpha with the
            // colour's own.
            paint.setAlpha(0x40);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.scan_text), frame.centerX(), (frame.bottom + density * 30), paint);

            //扫描框内的小圆点
            Collection<ResultPoint> currentPossible = possiblePoints;
            // Both collections are read into locals first, because addPossibleResultPoint may
            // still be adding to possiblePoints while this runs.
            Collection<ResultPoint> currentLast = lastPoints;

            int frameLeft = frame.left;
            int frameTop = frame.top;
            // With no new points lastPoints is cleared, so the faded dots from currentLast appear
            // for this one frame only.
            if (currentPossible.isEmpty()) {
                lastPoints = null;
            } else {
                // A fresh set takes new points while this frame draws the old one, which then
                // becomes lastPoints.
                possiblePoints = new HashSet<>(5);
                lastPoints = currentPossible;
                paint.setColor(pointColor);
                paint.setAlpha(CURRENT_POINT_OPACITY);
                synchronized (currentPossible) {
                    for (ResultPoint point : currentPossible) {
                        // Point coordinates are relative to the frame's top-left corner, hence the
                        // frameLeft and frameTop offsets.
                        canvas.drawCircle(frameLeft + point.getX(), frameTop + point.getY(), POINT_SIZE, paint);
                    }
                }
            }
            if (currentLast != null) {
                paint.setColor(pointColor);
                paint.setAlpha(CURRENT_POINT_OPACITY / 2);
                synchronized (currentLast) {
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frameLeft + point.getX(), frameTop + point.getY(), POINT_SIZE / 2.0f, paint);
                    }
                }
            }

            // Request another update at the animation interval, repainting
            // only the framing rectangle,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left,
                    frame.top, frame.right, frame.bottom);
        }
    }


    /**
     * Dropping the result image and redrawing returns onDraw to the animated branch and restarts
     * the repaint loop.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    /**
     * @param point A point to draw, relative to the beginning of the
     *              framing rectangle; the top left point is 0,0
     */
    public void addPossibleResultPoint(ResultPoint point) {
        // The current set is read once and that same object is locked, matching the lock onDraw
        // takes on the set it swapped out.
        Collection<ResultPoint> points = possiblePoints;
        synchronized (points) {
            points.add(point);
        }
    }
}
