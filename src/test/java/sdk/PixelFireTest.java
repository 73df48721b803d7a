/*
 * Runs PixelFire through init, a fire call, and a download, read-back and unlink of a local file;
 * the asserts only check anything when Java assertions are enabled.
 */
package sdk;

import android.content.ContextWrapper;

public class PixelFireTest {
    public static void main(String[] args) {
        // The anonymous ContextWrapper has no base context and returns itself as the application
        // context.
        PixelFire pixel = PixelFire.getInstance(new ContextWrapper(null) {
            public ContextWrapper getApplicationContext() { return this; }
        });
        assert pixel.init() == 0;
        pixel.setChannel("store");
        assert pixel.pixelFireNow("open", "460001") == 0;
        String url = "file://" + System.getProperty("user.dir") + "/";
        assert pixel.pixelDownloadNow(url + "README.md", "target/copy") == 0;
        assert pixel.pixelGetNow(url + "target/copy").startsWith("# sdk.PixelFire");
        // After the unlink, reading the same file URL is expected to give null.
        assert pixel.pixelUnlinkNow("target/copy") == 0 && pixel.pixelGetNow(url + "target/copy") == null;
    }
}
