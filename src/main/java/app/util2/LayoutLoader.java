/*
 * Looks up layout and view-id resources by name in the application's own package and inflates
 * layouts, through a shared instance created on first use.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import config.SdkConfig;

public class LayoutLoader {
    public Context appContext = null;
    public Resources resources;
    public LayoutInflater layoutInflater;

    public static volatile LayoutLoader instance = null;

    /**
     * A constructor exception is caught, so this returns null. For example, a null context leaves
     * appContext null and the construction fails; a later call then tries again.
     */
    public static LayoutLoader getInstance(Context context) {
        if (null == instance) {
            try {
                instance = new LayoutLoader(context);
            } catch (Exception e) {
                e.printStackTrace();

                int logLevel = SdkConfig.logLevel;
            }
        }

        return instance;
    }

    public LayoutLoader(Context context) {
        if (null != context) {
            appContext = context.getApplicationContext();
        }

        // A null context leaves appContext null, so this line throws, and getInstance catches it.
        resources = appContext.getResources();
        layoutInflater = LayoutInflater.from(appContext);
    }

    /**
     * 加载 Layout 资源
     */
    public View inflateLayout(String layoutId) {
        if (null == resources) {
            return null;
        }

        // getIdentifier returns 0 when no layout with that name exists, which makes this method
        // return null instead of inflating.
        int resId = resources.getIdentifier(layoutId, "layout",
                appContext.getPackageName());
        View view = null;

        if (null != layoutInflater && 0 != resId) {
            // Inflating with a null parent means the root's layout_ attributes are not applied
            // until the caller adds the view to a parent.
            view = layoutInflater.inflate(resId, null);
        }

        return view;
    }

    public int getResourceId(String resId) {
        if (null == resources) {
            return 0;
        }

        // Returns 0 when no id with that name exists in the package.
        return resources.getIdentifier(resId, "id",
                appContext.getPackageName());
    }
}
