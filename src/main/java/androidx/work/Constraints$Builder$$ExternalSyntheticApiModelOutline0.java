/*
 * Static helpers that each wrap a single platform constructor, field assignment or method call, so
 * callers reach these APIs through one method per use. Overloads of m are picked by argument
 * types; no state is shared and no call order is required.
 */
package androidx.work;

import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ExifInterface;
import android.net.Uri;
import android.webkit.TracingConfig;

import androidx.work.impl.foreground.SystemForegroundService;

import java.io.FileDescriptor;
import java.io.IOException;

public final class Constraints$Builder$$ExternalSyntheticApiModelOutline0 {
    /**
     * The mode value goes straight to the platform, which defines its flags.
     */
    public static JobInfo.TriggerContentUri m(Uri contentUri, int mode) {
        return new JobInfo.TriggerContentUri(contentUri, mode);
    }

    /**
     * An IOException from reading the descriptor propagates to the caller.
     */
    public static ExifInterface m(FileDescriptor fileDescriptor) throws IOException {
        return new ExifInterface(fileDescriptor);
    }

    public static TracingConfig.Builder m() {
        return new TracingConfig.Builder();
    }

    public static void m_2() {}

    /**
     * The decoder normally fills outConfig, so a later decode with these options can overwrite
     * this value.
     */
    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    /**
     * Sets the requested decode color space, unlike m$1 below, which sets the reported output one.
     */
    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The last argument passes the foreground service type along with the notification.
     */
    public static void m(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(notificationId, notification, foregroundServiceType);
    }

    public static void m$1() {}

    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}
