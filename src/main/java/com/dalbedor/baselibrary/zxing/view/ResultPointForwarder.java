/*
 * Passes each possible result point that the ZXing decoder reports straight on to a
 * ViewfinderView, which collects the points and draws them as dots.
 */
package com.dalbedor.baselibrary.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * @description 将抽帧到的特征点传给ViewfinderView
 */

public final class ResultPointForwarder implements ResultPointCallback {

    private final ViewfinderView view;

    public ResultPointForwarder(ViewfinderView view)
    {
        this.view = view;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        view.addPossibleResultPoint(point);
    }

}
