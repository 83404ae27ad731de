/*
 * Holds one wallet movement as four strings (id, amount, type and creation time), set one by one,
 * with getters for amount, type and creation time; nothing is validated.
 */
package com.calmelin.zobs.model;

/**
 * One movement of the wallet.
 */
public class Transaction {

    private String id;
    /**
     * Amount stays text; nothing here parses it, so sign and formatting are as supplied.
     */
    private String amount;
    private String type;
    private String createdAt;

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
