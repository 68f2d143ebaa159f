// Stand-in for ActivityRouter (mzule) ExtraTypes: how query parameters of a route become typed extras.
package com.github.mzule.activityrouter.router;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ExtraTypes {
    /**
     * Only int and boolean parameters are typed here. ActivityRouter's ExtraTypes also types long,
     * short, float, double, byte and char parameters.
     */
    public static final int STRING = -1, INT = 1, BOOL = 3;

    private final Set<String> intExtra = new HashSet<>();
    private final Set<String> booleanExtra = new HashSet<>();
    private Map<String, String> transfer;

    public void setIntExtra(String[] names) { intExtra.addAll(Arrays.asList(names)); }

    public void setBooleanExtra(String[] names) { booleanExtra.addAll(Arrays.asList(names)); }

    /** Renames parameters: key is the name in the link, value the extra name. */
    public void setTransfer(Map<String, String> transfer) { this.transfer = transfer; }

    public String transfer(String name) {
        String to = transfer == null ? null : transfer.get(name);
        return to != null ? to : name;
    }

    public int getType(String name) {
        if (intExtra.contains(name)) return INT;
        if (booleanExtra.contains(name)) return BOOL;
        return STRING;
    }
}
