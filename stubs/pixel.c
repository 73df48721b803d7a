/* Stands in for libpixel, the maker's native library, on libcurl. */
#include <jni.h>
#include <stdlib.h>
#include <unistd.h>
#include <curl/curl.h>

#define PIXEL(type, name, ...) JNIEXPORT type JNICALL Java_sdk_PixelFire_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define UTF(s) (*env)->GetStringUTFChars(env, s, NULL)

static char channel[256];

static int get(const char *url, FILE *out)
{
    CURL *curl = curl_easy_init();
    curl_easy_setopt(curl, CURLOPT_URL, url);
    curl_easy_setopt(curl, CURLOPT_WRITEDATA, out);
    int rc = curl_easy_perform(curl);
    curl_easy_cleanup(curl);
    fclose(out);
    return rc;
}

PIXEL(jint, pixelInit) { return curl_global_init(CURL_GLOBAL_ALL); }

PIXEL(jint, pixelClean) { curl_global_cleanup(); return 0; }

PIXEL(jint, pixelSetChannel, jstring c) { snprintf(channel, sizeof channel, "%s", UTF(c)); return 0; }

PIXEL(jint, pixelFireNow, jstring event, jstring imsi)
{
    char url[1024];
    snprintf(url, sizeof url, "%s?channel=%s&event=%s&imsi=%s", getenv("PIXEL_URL"), channel, UTF(event), UTF(imsi));
    return get(url, fopen("/dev/null", "wb"));
}

PIXEL(jint, pixelFire, jstring event, jstring imsi) { return Java_sdk_PixelFire_pixelFireNow(env, self, event, imsi); }

PIXEL(jstring, pixelGetNow, jstring uri)
{
    char *body;
    size_t size;
    jstring s = get(UTF(uri), open_memstream(&body, &size)) ? NULL : (*env)->NewStringUTF(env, body);
    free(body);
    return s;
}

PIXEL(jint, pixelDownloadNow, jstring url, jstring path)
{
    FILE *out = fopen(UTF(path), "wb");
    return out ? get(UTF(url), out) : -1;
}

PIXEL(jint, pixelDownload, jstring url, jstring path) { return Java_sdk_PixelFire_pixelDownloadNow(env, self, url, path); }

PIXEL(jint, pixelUnlinkNow, jstring name) { return unlink(UTF(name)); }
