/*
 * Resolves resource IDs by name at run time within the calling context's own package, with one
 * getter per resource type. Each getter delegates to lookupResource and turns the 0 that
 * getIdentifier returns for an unknown name into a Resources.NotFoundException carrying that name,
 * so callers never receive 0.
 */
package com.unicom.xiaowo.account.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 资源 ID 解析：按名称/类型取本包资源，找不到时抛 NotFoundException。
 */
public final class ResourceIds {

    public static int getIdRes(Context context, String resName) {
        int resId = lookupResource(context, resName, "id");
        if (resId == 0) {
            throw new Resources.NotFoundException(resName);
        }
        return resId;
    }

    public static int getLayoutRes(Context context, String resName) {
        int resId = lookupResource(context, resName, "layout");
        if (resId == 0) {
            throw new Resources.NotFoundException(resName);
        }
        return resId;
    }

    public static int getDrawableRes(Context context, String resName) {
        int resId = lookupResource(context, resName, "drawable");
        if (resId == 0) {
            throw new Resources.NotFoundException(resName);
        }
        return resId;
    }

    public static int getAnimRes(Context context, String resName) {
        int resId = lookupResource(context, resName, "anim");
        if (resId == 0) {
            throw new Resources.NotFoundException(resName);
        }
        return resId;
    }

    private static int lookupResource(Context context, String resName, String typeName) {
        Resources res = context.getResources();
        // The name is matched only within the given type, so "login" as "layout" and "login" as
        // "id" are separate lookups, both under the context's package name.
        return res.getIdentifier(resName, typeName, context.getPackageName());
    }
}
