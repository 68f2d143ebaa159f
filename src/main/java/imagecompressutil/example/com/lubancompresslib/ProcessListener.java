/*
 * Three abstract callbacks every implementer must supply; a bare null passed to success won't
 * compile, being ambiguous between the two overloads.
 */
package imagecompressutil.example.com.lubancompresslib;

import android.net.Uri;

import java.util.List;

/** Outcome of CompressUtil: one Uri for withUri, the list for the list inputs, or an error text. */
public interface ProcessListener {
    void success(Uri uri);

    void success(List<Uri> uriList);

    void error(String msg);
}
