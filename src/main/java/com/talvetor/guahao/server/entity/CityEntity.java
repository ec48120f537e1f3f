/*
 * A node in a region tree: each area has an id and a name, and its child areas use this same type,
 * to any depth.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;
import java.util.ArrayList;

// The asset city_list holds serialized instances: keep name, package, serialVersionUID and fields.
public class CityEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String areaId;
    private String areaName;
    /**
     * No setter exists, so children come only from deserialized data. getChildAreas returns null
     * if none were stored.
     */
    private ArrayList<CityEntity> childAreas;

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public ArrayList<CityEntity> getChildAreas() {
        return childAreas;
    }
}
