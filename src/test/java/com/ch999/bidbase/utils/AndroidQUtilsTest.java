/*
 * Checks that AndroidQUtils.copyFile, given a content Uri no provider serves, throws on no thread
 * and never hands a file to its callback. The default uncaught-exception handler is swapped out to
 * catch failures from background threads and restored in the finally block.
 */
package com.ch999.bidbase.utils;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Copying a picked video whose provider gives no file path. */
@RunWith(RobolectricTestRunner.class)
public class AndroidQUtilsTest {
    @Test
    public void aVideoWhoseProviderGivesNoPathIsNotCopiedAndNothingThrows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Throwable[] thrown = new Throwable[1];
        File[] copied = new File[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        try {
            // no provider answers this authority, so the lookup of its path finds none
            AndroidQUtils.copyFile(activity, Uri.parse("content://media.nowhere/video/7"), file -> copied[0] = file);
            // The half-second sleep gives any background copy time to run before the checks.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(thrown[0]);
        assertNull(copied[0]);
    }
}
