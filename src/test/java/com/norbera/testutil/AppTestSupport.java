/*
 * Reconnects the app's static singletons to the current test. reset drops SettingManager's cached
 * instance and creates it again for the given context, then initialises DBManager. It then gives
 * each listed database service class a DAO from the new DaoSession, chosen by type: every public
 * no-argument DaoSession method whose return type equals the service's static dao field is
 * invoked, and its result is stored there. setStatic writes through reflection and leaves final
 * fields untouched.
 */
package com.norbera.testutil;

import android.content.Context;

import com.norbera.dblibrary.DBManager;
import com.norbera.dblibrary.db.dao.DaoSession;
import com.norbera.tools.user.SettingManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Robolectric makes a new Application for each test, but the app's singletons are static: this
 * points them at the current test's preferences and database. Call it first in @Before.
 */
public final class AppTestSupport {
    /**
     * Simple names of classes under com.norbera.dblibrary.service whose static dao field is
     * replaced; a name that does not resolve makes reset fail.
     */
    private static final String[] SERVICES = {"UserService", "DeviceService", "BodyFatService",
            "BloodDataService", "OximeterDataService", "TempDataService"};

    private AppTestSupport() {
    }

    public static void reset(Context app) {
        try {
            // Clearing the cached instance lets the next getInstance create it again for app.
            setStatic(SettingManager.class, "instance", null);
            SettingManager.getInstance(app);
            DBManager.init(app);
            DaoSession session = DBManager.getInstance().getDaoSession();
            for (String name : SERVICES) {
                Class<?> service = Class.forName("com.norbera.dblibrary.service." + name);
                Field dao = service.getDeclaredField("dao");
                for (Method getter : DaoSession.class.getMethods()) {
                    // Matching needs the exact field type and zero parameters, so getters with
                    // arguments or other return types are skipped.
                    if (getter.getReturnType() == dao.getType() && getter.getParameterCount() == 0) {
                        setStatic(service, "dao", getter.invoke(session));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing class, field or method, or a failed invoke, becomes an AssertionError so
            // the calling test fails at once.
            throw new AssertionError(e);
        }
    }

    public static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A final field is skipped without error, so the call then has no effect.
        if (!Modifier.isFinal(field.getModifiers())) {
            field.set(null, value);
        }
    }
}
