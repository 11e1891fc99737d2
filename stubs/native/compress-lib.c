/*
 * Stand-in for the native library "compress-lib" behind
 * com.dalbedor.baselibrary.photopicker.ImageUtil.compressBitmap(bitmap, quality, outPath).
 * It writes the bitmap as a JPEG of the given quality to outPath by handing on to
 * Bitmap.compress(CompressFormat.JPEG, quality, new FileOutputStream(outPath)).
 * Returns 1 when the file was written, 0 when compress refused; Java exceptions (a missing
 * bitmap, a path that cannot be opened) reach the caller as they are.
 */
#include <jni.h>

JNIEXPORT jint JNICALL
Java_com_dalbedor_baselibrary_photopicker_ImageUtil_compressBitmap(JNIEnv *env, jclass clazz,
        jobject bitmap, jint quality, jstring outPath) {
    if (bitmap == NULL) {
        jclass npe = (*env)->FindClass(env, "java/lang/NullPointerException");
        (*env)->ThrowNew(env, npe, "bitmap is null");
        return 0;
    }

    jclass streamClass = (*env)->FindClass(env, "java/io/FileOutputStream");
    jmethodID streamInit = (*env)->GetMethodID(env, streamClass, "<init>", "(Ljava/lang/String;)V");
    jobject stream = (*env)->NewObject(env, streamClass, streamInit, outPath);
    if ((*env)->ExceptionCheck(env)) {
        return 0;
    }

    jclass formatClass = (*env)->FindClass(env, "android/graphics/Bitmap$CompressFormat");
    jfieldID jpegField = (*env)->GetStaticFieldID(env, formatClass, "JPEG",
            "Landroid/graphics/Bitmap$CompressFormat;");
    jobject jpeg = (*env)->GetStaticObjectField(env, formatClass, jpegField);

    jclass bitmapClass = (*env)->GetObjectClass(env, bitmap);
    jmethodID compress = (*env)->GetMethodID(env, bitmapClass, "compress",
            "(Landroid/graphics/Bitmap$CompressFormat;ILjava/io/OutputStream;)Z");
    jboolean written = (*env)->CallBooleanMethod(env, bitmap, compress, jpeg, quality, stream);

    jthrowable pending = (*env)->ExceptionOccurred(env);
    if (pending != NULL) {
        (*env)->ExceptionClear(env);
    }
    jmethodID close = (*env)->GetMethodID(env, streamClass, "close", "()V");
    (*env)->CallVoidMethod(env, stream, close);
    if (pending != NULL) {
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
        }
        (*env)->Throw(env, pending);
        return 0;
    }
    if ((*env)->ExceptionCheck(env)) {
        return 0;
    }
    return written ? 1 : 0;
}
