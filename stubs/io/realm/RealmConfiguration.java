// Stand-in for Realm Java (io.realm.RealmConfiguration): names a realm and its schema modules. A module's mediator is
// found as in Realm, by the name io.realm.<ModuleSimpleName>Mediator; a module without one accepts
// the classes listed in its @RealmModule (all classes when allClasses is set or none are listed).
package io.realm;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmDirectory;
    private final String realmFileName;
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allowWritesOnUiThread;
    private final boolean allowQueriesOnUiThread;
    private final List<Object> modules;
    private final List<RealmProxyMediator> mediators = new ArrayList<>();

    private RealmConfiguration(Builder b) {
        realmDirectory = b.directory;
        realmFileName = b.fileName;
        deleteRealmIfMigrationNeeded = b.deleteRealmIfMigrationNeeded;
        allowWritesOnUiThread = b.allowWritesOnUiThread;
        allowQueriesOnUiThread = b.allowQueriesOnUiThread;
        modules = Collections.unmodifiableList(b.modules);
        for (Object module : modules) {
            RealmProxyMediator mediator = loadMediator(module.getClass());
            if (mediator != null) mediators.add(mediator);
        }
    }

    private static RealmProxyMediator loadMediator(Class<?> moduleClass) {
        try {
            Class<?> c = Class.forName("io.realm." + moduleClass.getSimpleName() + "Mediator");
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            // Realm reports other failures to create the mediator as a RealmException, not as an
            // IllegalStateException.
            throw new IllegalStateException("Could not create the mediator of " + moduleClass, e);
        }
    }

    public File getRealmDirectory() { return realmDirectory; }

    public String getRealmFileName() { return realmFileName; }

    /**
     * Gives the absolute path only, while Realm keeps the canonical path, which resolves symbolic
     * links and dot segments.
     */
    public String getPath() { return new File(realmDirectory, realmFileName).getAbsolutePath(); }

    public boolean shouldDeleteRealmIfMigrationNeeded() { return deleteRealmIfMigrationNeeded; }

    public boolean isAllowWritesOnUiThread() { return allowWritesOnUiThread; }

    public boolean isAllowQueriesOnUiThread() { return allowQueriesOnUiThread; }

    /** The mediator of the module that holds the class, or null when a module without one takes it. */
    RealmProxyMediator mediatorFor(Class<?> clazz) {
        for (RealmProxyMediator mediator : mediators) {
            if (mediator.getModelClasses().contains(clazz)) return mediator;
        }
        return null;
    }

    void checkClass(Class<?> clazz) {
        if (modules.isEmpty() || mediatorFor(clazz) != null) return;
        for (Object module : modules) {
            RealmModule spec = module.getClass().getAnnotation(RealmModule.class);
            if (spec != null && (spec.allClasses() || spec.classes().length == 0 || Arrays.asList(spec.classes()).contains(clazz))) return;
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    public static class Builder {
        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = BaseRealm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            fileName = filename;
            return this;
        }

        /**
         * Takes any value, null included, while Realm rejects null, a path that is a file, and a
         * directory it cannot create or write.
         */
        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            addModule(baseModule);
            for (Object module : additionalModules) addModule(module);
            return this;
        }

        private void addModule(Object module) {
            if (module == null) return;
            if (!module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            modules.add(module);
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            allowWritesOnUiThread = allow;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            allowQueriesOnUiThread = allow;
            return this;
        }

        public RealmConfiguration build() { return new RealmConfiguration(this); }
    }
}
