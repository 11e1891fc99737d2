/*
 * Stand-in for the native library "encry-lib" behind
 * com.dalbedor.baselibrary.encrypter.Encrypter.encode/decode (the remembered account and
 * password): encode writes the text's bytes as hex, decode reads them back.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL
Java_com_dalbedor_baselibrary_encrypter_Encrypter_encode(JNIEnv *env, jclass clazz, jstring source)
{
    static const char digits[] = "0123456789abcdef";
    const char *in;
    size_t len, i;
    char *out;
    jstring result;

    if (source == NULL)
        return NULL;
    in = (*env)->GetStringUTFChars(env, source, NULL);
    len = strlen(in);
    out = malloc(len * 2 + 1);
    for (i = 0; i < len; i++) {
        out[i * 2] = digits[(unsigned char) in[i] >> 4];
        out[i * 2 + 1] = digits[(unsigned char) in[i] & 15];
    }
    out[len * 2] = 0;
    (*env)->ReleaseStringUTFChars(env, source, in);
    result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

static int hexval(char c)
{
    if (c >= '0' && c <= '9')
        return c - '0';
    if (c >= 'a' && c <= 'f')
        return c - 'a' + 10;
    return -1;
}

/* Text that is not an encoding made by encode comes back unchanged. */
JNIEXPORT jstring JNICALL
Java_com_dalbedor_baselibrary_encrypter_Encrypter_decode(JNIEnv *env, jclass clazz, jstring source)
{
    const char *in;
    size_t len, i;
    char *out;
    jstring result = source;

    if (source == NULL)
        return NULL;
    in = (*env)->GetStringUTFChars(env, source, NULL);
    len = strlen(in);
    out = malloc(len / 2 + 1);
    for (i = 0; len % 2 == 0 && i < len / 2; i++) {
        int hi = hexval(in[i * 2]), lo = hexval(in[i * 2 + 1]);
        if (hi < 0 || lo < 0 || (hi == 0 && lo == 0))
            break;
        out[i] = (char) (hi << 4 | lo);
    }
    if (len % 2 == 0 && i == len / 2) {
        out[i] = 0;
        result = (*env)->NewStringUTF(env, out);
    }
    free(out);
    (*env)->ReleaseStringUTFChars(env, source, in);
    return result;
}
