/*
 * Stand-in for com.baidu.ocr.sdk.model.IDCardResult (fields read from an ID card).
 */
package com.baidu.ocr.sdk.model;

/**
 * Has only four card fields, all null until set; Baidu's result also carries gender, birthday and
 * more.
 */
public class IDCardResult {

    private Word name;
    private Word idNumber;
    private Word address;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public void setName(Word name) {
        this.name = name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Word idNumber) {
        this.idNumber = idNumber;
    }

    public Word getAddress() {
        return address;
    }

    public void setAddress(Word address) {
        this.address = address;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Word expiryDate) {
        this.expiryDate = expiryDate;
    }
}
