/*
 * Carries one appointment slot as twelve independent strings, each with a getter and a setter.
 * They cover the day, time and date, the doctor's name, category, address and picture, the city
 * and the visit, and for a booked slot its status, order id and patient. Nothing is derived,
 * checked or defaulted, so every getter returns exactly what was last set, or null.
 */
package com.calmelin.zobs.model;

/**
 * A doctor's free turn, or a booked one with its order.
 */
public class Turn {

    private String day;
    private String time;
    /**
     * Day, time and date are stored separately, and nothing keeps them consistent with each other.
     */
    private String date;
    private String image;
    private String doctorName;
    private String doctorCatName;
    private String doctorAddress;
    private String city;
    private String visit;
    /**
     * Status, order id and patient have no defaults, so a slot filled only with its free-turn
     * fields returns null from these three getters.
     */
    private String status;
    private String orderId;
    private String patient;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorCatName() {
        return doctorCatName;
    }

    public void setDoctorCatName(String doctorCatName) {
        this.doctorCatName = doctorCatName;
    }

    public String getDoctorAddress() {
        return doctorAddress;
    }

    public void setDoctorAddress(String doctorAddress) {
        this.doctorAddress = doctorAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }
}
