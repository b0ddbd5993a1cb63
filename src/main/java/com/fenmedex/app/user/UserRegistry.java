/*
 * Lookup tables from type code and from class to user instances, filled when the class loads by
 * passing each BaseUser found through ServiceLoader to DeviceTypeRegistrar.USER_TYPE_REGISTRAR.
 */
package com.fenmedex.app.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.thermostat2.DeviceTypeRegistrar;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public class UserRegistry {
    public static final Map<Integer, BaseUser> userByType = new HashMap<>();
    public static final Map<Class<? extends BaseUser>, BaseUser> userByClass = new HashMap<>();

    static {
        ServiceLoader<BaseUser> loader = ServiceLoader.load(BaseUser.class);
        loader.iterator().forEachRemaining(DeviceTypeRegistrar.USER_TYPE_REGISTRAR);
    }

    /**
     * 根据 user 的 class 获取对象, 采用 @SuppressWarnings 处理警告
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends BaseUser> T getUser(Class<T> clazz) {
        return (T) userByClass.get(clazz);
    }

    @NonNull
    public static BaseUser getCurrentUser() {
        int loginType = UserAuthStore.InstanceHolder.instance.prefs.getInt("UserType", -1);
        // A missing UserType gives -1; after logout clears the auth store, -1 is looked up, and
        // the UnknownUser instance is returned when no entry matches.
        return userByType.getOrDefault(loginType, getUser(UnknownUser.class));
    }
}
