/*
 * Mutable holder for a user's name, phone, email, ID card number and registration type. Every
 * field except registerType has a getter and a setter. registerType can only be read, and no code
 * here assigns it, so a new instance returns null from getRegisterType.
 */
package com.talvetor.guahao.server.entity;

public class PersonalInfo {
    private String name;
    private String phone;
    private String email;
    private String idCard;
    private RegisterType registerType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /** The account the user registered with, which cannot be changed. */
    public RegisterType getRegisterType() {
        return registerType;
    }
}
