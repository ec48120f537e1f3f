/*
 * Public-field holder for one advice message between a patient and a hospital.
 */
package com.talvetor.guahao.server.entity;

public class AdviceEntity {
    public String id;
    public String patientId;
    public String hospitalId;
    public String title;
    public String content;
    public String reply;
}
