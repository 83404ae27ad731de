/*
 * Plain data holder for one doctor: eleven string fields and two boolean flags. Each is read and
 * written through its own accessor, with no checks or conversion. The strings stay null and the
 * flags false until set, so callers must handle null text.
 */
package com.calmelin.zobs.model;

/**
 * A doctor as the lists and the doctor screen show it.
 */
public class Doctor {

    private String id;
    private String name;
    private String image;
    private String catName;
    private String city;
    private String address;
    private String address2;
    private String information;
    private String medicalNum;
    /**
     * visit and like are stored as strings, so any arithmetic on them needs parsing by the caller.
     */
    private String visit;
    private String like;
    private boolean isLiked;
    private boolean isMarked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getMedicalNum() {
        return medicalNum;
    }

    public void setMedicalNum(String medicalNum) {
        this.medicalNum = medicalNum;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    /**
     * The getter isLiked() and the setter setIsLiked() do not name the same JavaBeans property
     * (liked versus isLiked), so tools that pair accessors by name see them as separate. The same
     * holds for isMarked() and setIsMarked().
     */
    public boolean isLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setIsMarked(boolean isMarked) {
        this.isMarked = isMarked;
    }
}
