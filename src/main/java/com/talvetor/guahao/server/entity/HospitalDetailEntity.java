/*
 * The full record of a hospital: name, type, address, phone, icon URL, an HTML introduction, map
 * coordinates and cardNo. All values are read-only through getters.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;

// Saved in the file userData; a fixed serialVersionUID keeps saved files readable.
public class HospitalDetailEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private String address;
    private String phone;
    private String iconUrl;
    private String introduction;
    /**
     * Longitude and latitude are primitive doubles, so an unset value reads as 0.0 rather than
     * null.
     */
    private double longitude;
    private double latitude;
    private String cardNo;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** HTML text. */
    public String getIntroduction() {
        return introduction;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /** The home buttons this hospital hides (see HomeActivity.setupGrid). */
    public String getCardNo() {
        return cardNo;
    }
}
