// Stand-in for ActivityRouter (mzule) RouterInit: calls map() of every module's generated
// RouterMapping_<module> once. The classes are looked up by name, so modules not built yet are skipped.
package com.github.mzule.activityrouter.router;

public final class RouterInit {
    static final String[] MODULES = {"app", "bidbase", "bidlib", "cetification", "easybuy", "imbid"};

    public static void init() {
        for (String module : MODULES) {
            try {
                Class.forName(RouterInit.class.getPackage().getName() + ".RouterMapping_" + module)
                        .getMethod("map").invoke(null);
            } catch (ClassNotFoundException e) {
                // module not in this build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("RouterMapping_" + module + ".map() failed", e);
            }
        }
    }
}
