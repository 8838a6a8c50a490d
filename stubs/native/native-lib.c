/* Stand-in for the app's native signature library: no signing key exists here, so the check
 * always refuses. */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_com_sc_app_wallpaper_utils_app_TempTools_jniCheckSignature(JNIEnv *env, jobject self, jobject context) {
    return JNI_FALSE;
}
