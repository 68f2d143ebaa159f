// Stand-in for Realm Java (io.realm.annotations.PrimaryKey): the field whose value identifies a stored object.
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
