/*
 * Plain holder for a place's id, its name in the city field, and its parent_id. All three are
 * strings that stay null until set.
 */
package com.calmelin.zobs.model;

/**
 * A province (parent_id "0") or a city of one.
 */
public class City {

    private String id;
    private String city;
    private String parent_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
