/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. Reads an app asset named by an asset:///path uri; a_2 is its error.
 */
package c.a.b.a.x0;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class c_2 implements j {

    private final AssetManager assets;
    private Uri uri;
    private InputStream input;

    public c_2(Context context) {
        this.assets = context.getAssets();
    }

    @Override
    public long a(m dataSpec) throws a_2 {
        close();
        uri = dataSpec.a;
        try {
            // asset:///files/001.mp3 names the asset files/001.mp3
            input = assets.open(uri.getPath().substring(1));
            return input.available();
        } catch (IOException e) {
            throw new a_2(e);
        }
    }

    @Override
    public int a(byte[] buffer, int offset, int length) throws a_2 {
        try {
            return input.read(buffer, offset, length);
        } catch (IOException e) {
            throw new a_2(e);
        }
    }

    @Override
    public Uri o0() {
        return uri;
    }

    @Override
    public void close() throws a_2 {
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            throw new a_2(e);
        } finally {
            input = null;
        }
    }

    public static class a_2 extends IOException {

        public a_2(IOException cause) {
            super(cause);
        }
    }
}
