package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of BitmapFactory.decodeFile on Java 17: closes the file without the reflective
 * FileDescriptor access that the JVM's module rules refuse (no --add-opens in the test JVM).
 */
@Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
public class ShadowIoBridge {
    @Implementation
    protected static void closeAndSignalBlockedThreads(FileDescriptor fd) throws IOException {
        if (fd != null && fd.valid()) {
            new FileInputStream(fd).close();
        }
    }
}
