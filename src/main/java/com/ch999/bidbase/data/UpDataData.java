/*
 * Describes an app update entry and parses it from JSON with Gson. The one-argument parsers read
 * the whole string as the bean or list. The keyed ones first open the string as a JSON object and
 * parse the value stored under key.
 */
package com.ch999.bidbase.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDataData implements Serializable {
    private String version;
    private String name;

    private String androidUrl;
    /**
     * This is an int, not a boolean, so Gson fills it from a JSON number.
     */
    private int isForced;
    private String des;


    /**
     * parseObject
     */
    public static UpDataData objectFromData(String jsonString) {
        // Malformed JSON raises Gson's unchecked JsonSyntaxException, which nothing here catches.
        return new Gson().fromJson(jsonString, UpDataData.class);
    }

    /**
     * parseObject
     */
    public static UpDataData objectFromData(String jsonString, String key) {
        try {
            JSONObject jobj = new JSONObject(jsonString);
            // getString throws JSONException when the key is absent. On Android's org.json it
            // turns a nested object into its JSON text, so {"data":{"version":"2"}} with key data
            // yields version "2".
            return new Gson().fromJson(jobj.getString(key), UpDataData.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Callers must handle null here, whereas the keyed array parser falls back to an empty
        // list.
        return null;
    }

    /**
     * parseArray
     */
    public static List<UpDataData> arrayUpdataDataFromData(String jsonString) {
        // The anonymous TypeToken subclass keeps the element type ArrayList<UpDataData>, so Gson
        // builds UpDataData items instead of maps; the cast is unchecked.
        Type t = new TypeToken<ArrayList<UpDataData>>() {
        }.getType();
        return (List<UpDataData>) new Gson().fromJson(jsonString, t);
    }

    /**
     * parseArray
     */
    public static List<UpDataData> arrayUpdataDataFromData(String jsonString, String key) {
        try {
            JSONObject jobj = new JSONObject(jsonString);
            Type t = new TypeToken<ArrayList<UpDataData>>() {
            }.getType();
            return (List<UpDataData>) new Gson().fromJson(jobj.getString(key), t);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing key or a string that is not a JSON object ends here with an empty, mutable
        // list.
        return new ArrayList<UpDataData>();
    }


    public int getIsForced() {
        return isForced;
    }

    public void setIsForced(int isForced) {
        this.isForced = isForced;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }


    public void setVersion(String version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }
}
