// Stand-in for Realm Java (io.realm.annotations.Ignore): a field that is not stored.
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
