/*
 * Holds app-wide constants: a system type code, an activity result value, photo request codes and
 * source tags, picture view types, the list page size, and permission request codes.
 */
package com.dalbedor.framelibrary.model;

/**
 * @description：全局常量
 */
public class Constant {

    public static final String SYS_TYPE = "0";// 0

    /**
     * This equals Android's Activity.RESULT_OK value of -1.
     */
    public static final int RESULT_OK = -1;
    public static final int REQUESTCODE_ADD_PHOTO = 10002;

    public static final String MERCHANT_TAKE_PHOTO = "take";// 拍照获取图片
    public static final String MERCHANT_SELECT_PHOTO = "select";// 从相册选择图片

    // 图片查看类型
    public static final int PICTURE_VIEW = 0;
    public static final int ARTICLE_VIEW = 1;
    public static final int TITLE_VIEW = 2;

    /**
     * This is the number of items requested per page for paged lists.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * These are distinct request codes, so a permission result can be matched to the permission
     * that was asked for.
     */
    public static final int PERMISSION_STORAGE = 1;
    public static final int PERMISSION_PHONE = 2;
    public static final int PERMISSION_CAMERA = 3;

}
