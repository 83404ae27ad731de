/*
 * Holds one support ticket as five plain strings (id, title, owning user id, description and
 * creation time), each filled by its setter, with getters for title, description and creation
 * time; nothing is checked or converted.
 */
package com.calmelin.zobs.model;

/**
 * A support ticket the user sent.
 */
public class Ticket {

    private String id;
    private String title;
    private String userId;
    private String description;
    /**
     * Kept as text exactly as given, so its date format is whatever the caller supplied.
     */
    private String createdAt;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
