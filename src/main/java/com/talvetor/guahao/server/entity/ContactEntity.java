/*
 * A person record for a patient, an escort or another contact, holding relation, identity, card,
 * phone, verification and address fields. Some getters are aliases that return another getter's
 * field: getMobile returns phone, getIdNumber returns idCard and isNeedVerify returns
 * verifyRequired. These pairs can never differ. toProfile writes name, idCard and phone out as a
 * JSON string.
 */
package com.talvetor.guahao.server.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class ContactEntity implements Serializable {
    private String id;
    private String name;
    private ContactRelation relation;
    private String phone;
    /**
     * idCard and cardNo are separate fields with separate setters, and setting one leaves the
     * other unchanged.
     */
    private String idCard;
    private Sex sex;
    /**
     * id, sex, the two verification flags and the address parts have no setters, so they can only
     * be filled by deserialization or reflection.
     */
    private boolean verifyRequired;
    private boolean verified;
    private CardType cardType;
    private String cardNo;
    private String province;
    private String city;
    private String district;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ContactRelation getRelation() {
        return relation;
    }

    /**
     * True only when relation is exactly SELF. A null relation gives false.
     */
    public boolean isSelf() {
        return relation == ContactRelation.SELF;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return getPhone();
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdNumber() {
        return getIdCard();
    }

    public Sex getSex() {
        return sex;
    }

    public boolean isVerifyRequired() {
        return verifyRequired;
    }

    public boolean isNeedVerify() {
        return isVerifyRequired();
    }

    public boolean isVerified() {
        return verified;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(ContactRelation relation) {
        this.relation = relation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Builds a new JSONObject on each call. With org.json, putting a null value removes the key,
     * so a field that was never set is left out of the output rather than written as null.
     */
    public String toProfile() throws JSONException {
        JSONObject profile = new JSONObject();
        profile.put("name", name);
        profile.put("idCard", idCard);
        profile.put("phone", phone);
        return profile.toString();
    }
}
