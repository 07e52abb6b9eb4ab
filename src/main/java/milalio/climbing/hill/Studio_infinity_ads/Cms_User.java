/*
 * Holds an app name, an app id and an integer flag, plus a list of further Cms_User entries, so
 * one instance can carry a nested list. Each field has a plain getter and setter.
 */
package milalio.climbing.hill.Studio_infinity_ads;

import java.util.ArrayList;

public class Cms_User {
    String appname,appid;
    int flag;
   private ArrayList<Cms_User> rows;

    /**
     * Keeps the given list reference, so later changes the caller makes to that list show through
     * getRows.
     */
    public Cms_User(String appname, String appid, int flag, ArrayList<Cms_User> rows) {
        this.appname = appname;
        this.appid = appid;
        this.flag = flag;
        this.rows = rows;
    }

    public ArrayList<Cms_User> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Cms_User> rows) {
        this.rows = rows;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
