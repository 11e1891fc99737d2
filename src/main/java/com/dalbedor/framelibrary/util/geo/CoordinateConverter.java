/*
 * Converts WGS-84 GPS coordinates to the GCJ-02 system used by maps in mainland China. transform()
 * first checks a rough bounding box with outOfChina() and returns points outside it unchanged.
 * Inside the box, calcDelta() evaluates the polynomial-and-sine series of transformLat() and
 * transformLon() around a reference point and turns the results into degree offsets added to the
 * input. Results come back as a two-element array, latitude first.
 */
package com.dalbedor.framelibrary.util.geo;

/**
 * 坐标转换工具
 */

public class CoordinateConverter {

    private static double pi = 3.1415926535897932384626;  //圆周率
    private static double semiMajorAxis = 6378245.0;  //卫星椭球的长半轴
    private static double ee = 0.00669342162296594323;//(a^2 - b^2)/a^2,卫星椭球的偏心率
    private static double x_pi = pi * 3000.0 / 180.0;

    /**
     * 转换
     *
     * @param wgLat 原始纬度（wgs84）
     * @param wgLng 原始经度（wgs84）
     * @Return new double[] {mgLat, nLon}; 0:mgLat:纬度（火星坐标系） 1:mgLon:经度（火星坐标系）
     */
    public static double[] transform(double wgLat, double wgLng) {
        double[] gcj = new double[2];
        //判断经纬度是否在中国
        if (outOfChina(wgLat, wgLng)) {
            gcj[0] = wgLat;
            gcj[1] = wgLng;
            return gcj;
        }
        double[] d = calcDelta(wgLat, wgLng);
        gcj[0] = wgLat + d[0];
        gcj[1] = wgLng + d[1];
        return gcj;
    }

    /**
     * 计算wgs84 转换到 gcj02 的纬度或者经度的差值
     */
    public static double[] calcDelta(double wgLat, double wgLng) {
        double[] d = new double[2];


        //纬度
        double lat = wgLat - 35.0;
        //经度
        double lng = wgLng - 105.0;

        double dLat = transformLat(lng, lat);
        double dLng = transformLon(lng, lat);

        // magic becomes 1 − e²·sin²φ. The latitude divisor a(1 − e²)/magic^1.5 is the meridian
        // radius and the longitude divisor a/√magic·cosφ is the radius of the parallel, each times
        // π/180, so metre-scale offsets become degrees.
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLng = (dLng * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);

        d[0] = dLat;
        d[1] = dLng;

        return d;
    }

    /**
     * Takes longitude first, then latitude, both already shifted by the reference point.
     */
    public static double transformLat(double lng, double lat) {
        double ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2
                * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * pi) + 20.0 * Math.sin(2.0 * lng * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * pi) + 40.0 * Math.sin(lat / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * pi) + 320 * Math.sin(lat * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }


    public static double transformLon(double lng, double lat) {
        double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1
                * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * pi) + 20.0 * Math.sin(2.0 * lng * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lng * pi) + 40.0 * Math.sin(lng / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lng / 12.0 * pi) + 300.0 * Math.sin(lng / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * A plain rectangle in degrees, not a border test; for example lng 140 falls outside, and
     * transform() returns the input unchanged.
     */
    public static boolean outOfChina(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }
}
