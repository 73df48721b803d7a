/*
 * Wraps a native library behind a lazily created, process-wide singleton. The library is loaded
 * when the class initializes. init, clean and setChannel forward to native calls, while the other
 * native methods are called directly.
 */
package sdk;

import android.content.Context;

/**
 * 像素火
 */
public class PixelFire {

    private Context context;

    private static PixelFire instance = null;

    public static PixelFire getInstance(Context context) {

        // Only the first call's context is kept; contexts passed on later calls are ignored.
        if(instance == null){
            synchronized (PixelFire.class) {
                if (instance == null) {
                    instance = new PixelFire(context);
                }
            }
        }

        return instance;

    }

    private PixelFire(Context context)
    {
        // Keeping the application context means the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public int init()
    {
        return pixelInit();
    }

    public int clean()
    {
        // The native result is discarded, so clean always returns 0.
        pixelClean();
        return 0;
    }

    public void setChannel(String channel)
    {
        pixelSetChannel(channel);
    }

    public native int pixelInit();

    public native int pixelClean();

    public native int pixelSetChannel(String channel);

    public native int pixelFire(String event, String imsi);

    public native int pixelFireNow(String event, String imsi);

    public native String pixelGetNow(String uri);

    public native int pixelDownload(String url, String path);

    public native int pixelDownloadNow(String url, String path);

    public native int pixelUnlinkNow(String filename);

    static {
        // Runs when the class is loaded, before any native method can be called; it throws
        // UnsatisfiedLinkError if the library cannot be found.
        System.loadLibrary("pixel");
    }
}
