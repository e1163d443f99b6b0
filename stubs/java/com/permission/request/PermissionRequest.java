/*
 * send collects the requested permissions not yet held, and below Android M none count as missing.
 * When none are missing, it calls the granted method at once. Otherwise it asks the system, or
 * first hands a PendingRationale to the rationale listener. The activity must pass the system's
 * answer to the static onRequestPermissionsResult, which searches the target's class chain for the
 * first zero-argument method whose annotation carries the matching code.
 */
package com.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the runtime-permission helper library (not served on Maven Central). A request is
 * built with {@link #with(Activity)}, asked through Activity.requestPermissions, and its answer,
 * forwarded by the activity to {@link #onRequestPermissionsResult}, calls the activity's method
 * annotated {@link PermissionGranted} or {@link PermissionDenied} with the same request code.
 */
public class PermissionRequest {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private RationaleListener rationaleListener;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    /**
     * Permissions already held go straight to the granted method. When the user has refused one
     * before and a rationale listener is set, the listener decides whether to ask again.
     */
    public void send() {
        final String[] missing = missingPermissions(activity, permissions);
        if (missing.length == 0) {
            callAnnotated(activity, requestCode, PermissionGranted.class);
            return;
        }
        if (rationaleListener != null && shouldShowRationale(activity, missing)) {
            rationaleListener.onShowRationale(requestCode, new PendingRationale(activity, requestCode, missing));
            return;
        }
        activity.requestPermissions(missing, requestCode);
    }

    /**
     * Called from the activity's onRequestPermissionsResult. An empty answer (the request was
     * interrupted) counts as refused.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        callAnnotated(target, requestCode, granted ? PermissionGranted.class : PermissionDenied.class);
    }

    private static String[] missingPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing.toArray(new String[missing.size()]);
    }

    private static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static void callAnnotated(Object target, int requestCode, Class<? extends Annotation> type) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || method.getParameterTypes().length != 0) {
                    continue;
                }
                int code = annotation instanceof PermissionGranted
                        ? ((PermissionGranted) annotation).value()
                        : ((PermissionDenied) annotation).value();
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
    }

    /** The request waiting on the rationale: resumed it asks the system, cancelled it is refused. */
    private static final class PendingRationale implements Rationale {
        private final Activity activity;
        private final int requestCode;
        private final String[] permissions;

        PendingRationale(Activity activity, int requestCode, String[] permissions) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.permissions = permissions;
        }

        @Override
        public void resume() {
            activity.requestPermissions(permissions, requestCode);
        }

        @Override
        public void cancel() {
            callAnnotated(activity, requestCode, PermissionDenied.class);
        }
    }
}
