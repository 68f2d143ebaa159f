// Stand-in for Realm Java (io.realm.RealmList): list field of a model class; stored by value or by link.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        // A null array throws NullPointerException here, while Realm throws
        // IllegalArgumentException.
        super(Arrays.asList(objects));
    }
}
