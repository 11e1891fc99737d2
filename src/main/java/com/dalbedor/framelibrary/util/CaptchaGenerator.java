/*
 * Draws a four-digit numeric captcha onto a 300x100 bitmap and keeps the digits so input can be
 * checked against getCode(). createImage() drives the work: it picks the code with generateCode(),
 * then for each digit restyles one shared Paint and moves a drawing cursor before drawing, and
 * finally scatters three random lines over the text. The cursor fields and the StringBuilder are
 * instance state that every call reuses.
 */
package com.dalbedor.framelibrary.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaGenerator {

    /**
     * Lazily created by getInstance(); the public constructor still allows separate instances with
     * their own state.
     */
    private static CaptchaGenerator instance;
    private static final char[] DIGITS = {'0','1','2','3','4','5','6','7','8','9'};
    /**
     * Scratch buffer shared by generateCode() and randomColor(). Each clears it first, and
     * generateCode() copies its result out with toString() before any colour is built, so drawing
     * leaves the stored code intact.
     */
    private StringBuilder codeBuilder;
    private int charX;
    private int charY;
    private Random random;
    /**
     * Code from the most recent createImage(); null until it has run, and calling generateCode()
     * alone does not change it.
     */
    private String code;

    public CaptchaGenerator() {
        codeBuilder = new StringBuilder();
        random = new Random();
    }

    public static CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    public Bitmap createImage() {
        charY = 0;
        charX = 0;
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        code = generateCode();
        canvas.drawColor(Color.rgb(223, 223, 223));
        Paint paint = new Paint();
        paint.setTextSize(60f);
        for (int i = 0; i < code.length(); i++) {
            applyRandomStyle(paint);
            // The cursor moves before drawing, so the first digit lands at x 40 to 69 rather than
            // at 0.
            advanceCursor();
            canvas.drawText("" + code.charAt(i), charX, charY, paint);
        }
        // Noise lines reuse the Paint left by the last digit, changing only its colour and stroke
        // width.
        for (int i = 0; i < 3; i++) {
            drawNoiseLine(canvas, paint);
        }
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    public String generateCode() {
        codeBuilder.delete(0, codeBuilder.length());
        for (int i = 0; i < 4; i++) {
            int index = random.nextInt(DIGITS.length);
            codeBuilder.append(DIGITS[index]);
        }
        return codeBuilder.toString();
    }

    private void drawNoiseLine(Canvas canvas, Paint paint) {
        int color = randomColor();
        int xLeft = random.nextInt(300);
        int yLeft = random.nextInt(100);
        int xRight = random.nextInt(300);
        int yRight = random.nextInt(100);
        paint.setStrokeWidth(1f);
        paint.setColor(color);
        canvas.drawLine(xLeft, yLeft, xRight, yRight, paint);
    }

    private int randomColor() {
        // Each channel becomes a two-digit hex pair, for example 10 gives "a", padded to "0a".
        // This yields a string such as "#0a7f3c", which Color.parseColor reads as an opaque
        // colour.
        codeBuilder.delete(0, codeBuilder.length());
        for (int i = 0; i < 3; i++) {
            String hexString = Integer.toHexString(random.nextInt(0xFF));
            if (hexString.length() == 1) {
                hexString = '0' + hexString;
            }
            codeBuilder.append(hexString);
        }
        return Color.parseColor("#" + codeBuilder.toString());
    }

    private void applyRandomStyle(Paint paint) {
        paint.setColor(randomColor());
        paint.setFakeBoldText(random.nextBoolean());
        float skew = random.nextInt(11) / 10;
        paint.setTextSkewX((!random.nextBoolean() ? -skew : skew));
    }

    private void advanceCursor() {
        // With x steps of 40 to 69, the last of four digits starts between 160 and 276, inside the
        // 300-pixel width. A baseline of 70 to 84 keeps 60-pixel text under the 100-pixel height.
        charX += 40 + random.nextInt(30);
        charY = 70 + random.nextInt(15);
    }

}
