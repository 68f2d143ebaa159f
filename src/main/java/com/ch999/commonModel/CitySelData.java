/*
 * A recursive node whose children are also CitySelData, so a whole tree is walked by following
 * getChildren until a null or empty list. It is Serializable, so a node and its subtree can be put
 * in an Intent or a Bundle.
 */
package com.ch999.commonModel;

import java.io.Serializable;
import java.util.List;

/** One node of the region tree ("citylist"): its code, name and the regions under it. */
public class CitySelData implements Serializable {
    /**
     * Stays 0 when no code is set.
     */
    private int code;
    private String name;
    private List<CitySelData> children;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<CitySelData> getChildren() { return children; }

    public void setChildren(List<CitySelData> children) { this.children = children; }
}
